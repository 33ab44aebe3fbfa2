/*
 * Binds rx Observables to a DayToursUIInterFace. Each bound stream is subscribed on a new thread
 * and observed on the Android main thread. Every item passes through a ModelConverter before
 * updateUI, and errors go to onError. All subscriptions share one CompositeSubscription, so
 * clear() cancels every pending binding at once.
 */
package is.dorrezo.daytourslibrary.android.api;

import is.dorrezo.daytourslibrary.android.DayToursUIInterFace;
import is.dorrezo.daytourslibrary.android.utils.ModelConverters.ModelConverter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RxUIBinder {
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    private final String tag;

    public RxUIBinder(final Object target) {
        this.tag = target.getClass().getCanonicalName();
    }

    /**
     * clear unsubscribes and drops the current subscriptions but, unlike unsubscribe, leaves the
     * composite usable for later binds.
     */
    public void clear() {
        compositeSubscription.clear();
    }

    public <U, T> void bindProperty(Observable<U> observable, DayToursUIInterFace<T> uiInterface, ModelConverter<U,T> modelConverter) {
        // A null observable is ignored silently, and no callback fires.
        if (observable != null)
            compositeSubscription.add(subscribeSetter(observable, uiInterface, modelConverter));
    }

    private static <U, T> Subscription subscribeSetter(final Observable<U> observable, final DayToursUIInterFace<T> uiInterface, ModelConverter<U, T> modelConverter) {
        return observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetterSubscriber(uiInterface, modelConverter));
    }

    // Clean setter to wrap the observables
    private static class SetterSubscriber<U, T> extends Subscriber<U> {
        private static final String TAG = SetterSubscriber.class.getCanonicalName();
        private final DayToursUIInterFace<T> interFace;
        private final ModelConverter<U,T> modelConverter;

        public SetterSubscriber(DayToursUIInterFace<T> uiInterface, ModelConverter<U, T> modelConverter) {
            this.interFace = uiInterface;
            this.modelConverter = modelConverter;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            this.interFace.onError(e);
        }

        /**
         * Runs on the main thread, so convert blocks the UI while it works. An empty stream never
         * calls updateUI.
         */
        @Override
        public void onNext(U u) {
            T modelResponse = modelConverter.convert(u);
            interFace.updateUI(modelResponse);
        }
    }
}
