package lz.liulian.dc.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.api.BaseBean;

import lz.liulian.dc.http.RetrofitClient;

/**
 * Holds the view between attachView and detachView, and the requests started for it; detachView
 * cancels those still running.
 */
public class BasePresenter<V extends IView> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public <T> T create(Class<T> service) {
        return RetrofitClient.newInstance().getRetrofit().create(service);
    }

    /**
     * Runs the request on the io scheduler and hands its answer to the observer on the main thread.
     * Some endpoints declare a bare BaseBean; the observer names the data type.
     */
    @SuppressWarnings("unchecked")
    public <T> void addSubscribe(Observable<? extends BaseBean> observable, BaseObserver<T> observer) {
        disposables.add(((Observable<BaseBean<T>>) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
