package app.di

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.location.Location
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.panic.events.PanicDetailsEvent

/**
 * The app's shared panic state: the current panic, the last known location, and the streams
 * that carry panic updates and the user's panic requests to whoever listens (the panic service).
 */
object AppState {

    @JvmStatic
    val instance get() = this

    /** The current panic; null when there is none. */
    @JvmStatic
    var panicData: PanicData? = null

    @JvmStatic
    var location: Location? = null

    /** Only null-checked by the main screen. */
    @JvmStatic
    var themeConfig: Any? = null

    /** Every panic that is notified, to the listeners subscribed at that time. */
    @JvmField
    val panicSubject: PublishSubject<PanicData> = PublishSubject.create()

    @JvmField
    val panicIdSubject: Subject<Long> = PublishSubject.create()

    @JvmField
    val closePanicRequests: Subject<Long> = PublishSubject.create()

    @JvmField
    val operatorCallRequests: Subject<Boolean> = PublishSubject.create()

    @JvmField
    val primaryActionClicks: Subject<Boolean> = PublishSubject.create()

    @JvmField
    val secondaryActionClicks: Subject<Boolean> = PublishSubject.create()

    /** Address, car, comment and location changes the user makes during a panic. */
    @JvmField
    val panicDetailsEvents: Subject<PanicDetailsEvent> = PublishSubject.create()

    /** Stores the panic; with notify, also passes it to the panic's listeners. */
    @JvmStatic
    fun updatePanic(data: PanicData, notify: Boolean) {
        panicData = data
        if (notify) {
            notifyPanic(data)
        }
    }

    @JvmStatic
    fun notifyPanic(data: PanicData) {
        panicSubject.onNext(data)
    }

    @JvmStatic
    fun updateLocation(latitude: Double, longitude: Double) {
        location = Location(Point(latitude, longitude), null, null, null, null, null, null, 0L, 0L)
    }

    @JvmStatic
    fun postEvent(event: PanicDetailsEvent) {
        panicDetailsEvents.onNext(event)
    }
}
