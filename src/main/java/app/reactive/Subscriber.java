/*
 * Receiving side of the stream: the subscription arrives through onSubscribe and items arrive
 * through onNext.
 */
package app.reactive;

public interface Subscriber<T> {
	void onSubscribe(Subscription subscription);
	
	void onNext(T item);
	
	void onError(Throwable error);
	
	void onComplete();
}
