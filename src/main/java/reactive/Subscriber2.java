/*
 * Receives a subscription, untyped items, an error or completion signal.
 */
package reactive;

public interface Subscriber2 {
    void onSubscribe(Subscription subscription);

    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object val);

}
