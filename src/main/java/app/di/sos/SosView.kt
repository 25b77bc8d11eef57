/*
 * Defines what the SOS screen must display: cars, addresses, the panic address and details,
 * progress, the SOS button and one method per panic state. Most state methods take the PanicData
 * plus isOperatorMode, and showPanicState also takes isUpdate.
 */
package app.di.sos

import app.mvp.MvpView
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.models.Address
import zalrivex.client.models.Car
import java.text.ParseException

/**
 * Extends MvpView, so implementers must also provide its members.
 */
interface SosView : MvpView {
    fun showCars(cars: List<Car>)

    /**
     * showPanicDetails may throw ParseException, so Java callers must catch or declare it.
     */
    @Throws(ParseException::class)
    fun showPanicDetails(panicData: PanicData, isOperatorMode: Boolean)

    fun hideProgress()

    fun showPanicActive(panicData: PanicData, isOperatorMode: Boolean)

    fun showPanicClosed(panicData: PanicData, isOperatorMode: Boolean)

    /**
     * A read-only property, so implementers expose it as a val or a getter.
     */
    val isProgressShown: Boolean

    fun showPanicState(panicData: PanicData, isOperatorMode: Boolean, isUpdate: Boolean)

    fun showPanicPending(panicData: PanicData, isOperatorMode: Boolean)

    fun showSosButton()

    fun showPanicCancelled(panicData: PanicData, isOperatorMode: Boolean)

    fun showPanicView()

    fun showPanicFinished(panicData: PanicData, isOperatorMode: Boolean)

    fun showMessage(message: String)

    fun showPanicAddress(panicData: PanicData)

    fun showPanicRequest(panicData: PanicData, isOperatorMode: Boolean)

    fun showAddresses(addresses: List<Address>)

}
