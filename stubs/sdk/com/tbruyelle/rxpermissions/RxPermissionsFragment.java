// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 API), which no registry
// serves: the headless fragment that asks Android for permissions and receives the answer.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    /** One subject per request code still waiting for its answer. */
    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    Observable<Boolean> request(String[] permissions) {
        // An AsyncSubject also hands the answer to a subscriber that comes after it arrived.
        AsyncSubject<Boolean> subject = AsyncSubject.create();
        int requestCode = nextRequestCode++;
        pending.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) {
            return;
        }
        pending.remove(requestCode);
        // Empty results mean the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onCompleted();
    }
}
