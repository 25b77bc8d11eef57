/*
 * Source side of the stream: each subscriber passed to subscribe receives items of type T.
 */
package app.reactive;

public interface Publisher<T> {
	void subscribe(Subscriber<? super T> subscriber);
}
