// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 API), which no registry
// serves. It has only what the app calls: getInstance(Context) and request(String...). Missing
// permissions are asked for through a headless RxPermissionsFragment, so the context must then be
// a FragmentActivity.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        // A new instance is made on every call in this stub, unlike RxPermissions, whose
        // getInstance returns one shared instance.
        return new RxPermissions(context);
    }

    /**
     * Emits once, true when every permission is granted. Nothing is checked or asked before the
     * subscription; only the permissions not yet granted are asked for.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return ask(permissions);
            }
        });
    }

    private Observable<Boolean> ask(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        // This stub emits an error when the context is not a FragmentActivity, unlike
        // RxPermissions, which asks through its own transparent activity started from any Context.
        if (!(context instanceof FragmentActivity)) {
            return Observable.error(new IllegalStateException(
                    "RxPermissions can ask for permissions only from a FragmentActivity"));
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment.request(missing.toArray(new String[missing.size()]));
    }
}
