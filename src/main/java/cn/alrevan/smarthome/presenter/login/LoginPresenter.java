/*
 * Logs a user in with a two-step request and stores the session on success. login first asks the
 * server for its time, then sends a verify request built from that time and the credentials.
 * saveLoginInfo checks and saves the login response before it reaches the main thread. The view
 * then gets loginSuccess, or loginFailed with the error text, and the dialog is hidden on
 * completion or on error. detachView releases the one stored subscription.
 */
package cn.alrevan.smarthome.presenter.login;

import cn.alrevan.smarthome.App;
import cn.alrevan.smarthome.data.login.UserStore;
import cn.alrevan.smarthome.data.login.UserStoreImpl;
import cn.alrevan.smarthome.data.net.NetClient;
import cn.alrevan.smarthome.logging.SubscriptionUtils;
import cn.alrevan.smarthome.presenter.base.BaseModelPresenter;
import cn.alrevan.smarthome.smartlib.bean.net.request.CmdRequest;
import cn.alrevan.smarthome.smartlib.bean.net.response.LoginResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.TimeResponse;
import cn.alrevan.smarthome.smartlib.net.ApiService;
import cn.alrevan.smarthome.view.login.contract.LoginView;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BaseModelPresenter<LoginView> {
    /**
     * NetClient singleton, used only in the constructor to fetch the API service.
     */
    private final NetClient userRepository;
    private final ApiService api;
    private final UserStore userStore;
    private Subscription loginSubscription;

    public LoginPresenter() {
        userRepository = NetClient.getInstance();
        userStore = new UserStoreImpl();
        api = userRepository.getApi();
    }

    public void login(final String username, final String password) {
        getView().showProgressDialog();
        // The initial null only starts the chain. buildTimeRequest ignores it.
        loginSubscription = Observable.just((Object) null)
                .map(TimeRequestFunc.create(this))
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object request) {
                        return requestTime((CmdRequest) request);
                    }

                    public Observable<? extends TimeResponse> requestTime(CmdRequest cmdRequest) {
                        return api.getTime(cmdRequest);
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object response) {
                        return requestLogin((TimeResponse) response);
                    }

                    public Observable<? extends LoginResponse> requestLogin(TimeResponse timeResponse) {
                        // The server time from the first response is a required input of the
                        // verify request, so the login call cannot start before getTime returns.
                        String time = timeResponse.getData().getTime();
                        return api.login(requestBuilder.verifyUserRequest(time, username, password));
                    }
                })
                .doOnNext(LoginResponseConsumer.create(this, username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginSuccessConsumer.create(this), LoginFailureConsumer.create(this), LoginCompleteAction.create(this));
    }

    final CmdRequest buildTimeRequest(Object ignored) {
        return requestBuilder.getServerTimeRequest();
    }

    /**
     * Throws for any result other than "Success", so credentials are stored only after a
     * successful login. On success it saves user, password and token, stores the simple-password flag
     * from isBHaveSimplePWD, then binds the socket service.
     */
    final void saveLoginInfo(String username, String password, LoginResponse loginResponse) {
        String result = loginResponse.getResult();
        if (!"Success".equals(result)) {
            throw new IllegalStateException(loginResponse.getData().getMessage());
        } else {
            userStore.saveUser(username, password, loginResponse.getData().getToken());
            boolean isSimplePwd = loginResponse.getData().isBHaveSimplePWD();
            userStore.setSimplePwd(isSimplePwd);
            App.getInstance().bindSocketService();
        }

    }


    void onLoginSuccess(LoginResponse loginResponse) {
        getView().loginSuccess(loginResponse);
    }

    /**
     * Hides the dialog itself because completion, and therefore LoginCompleteAction, does not
     * follow an error.
     */
    void onLoginError(Throwable throwable) {
        getView().dismissProgressDialog();
        getView().loginFailed(throwable.getLocalizedMessage());
    }

    final void hideProgress() {
        getView().dismissProgressDialog();
    }


    @Override
    public void detachView() {
        super.detachView();
        SubscriptionUtils.unsubscribe(loginSubscription);
    }
}
