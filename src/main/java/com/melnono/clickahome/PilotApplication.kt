/*
 * Keeps process-wide singletons: onCreate publishes the Application through a static handle, then
 * builds one pledge store and a simulated payment provider that is given that same store.
 */
package com.melnono.clickahome

import android.app.Application
import com.melnono.clickahome.data.PledgeStore
import com.melnono.clickahome.data.SimulatedPaymentProvider

/**
 * Creates one [PledgeStore] and one payment provider for the process.
 */
class PilotApplication : Application() {
    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PilotApplication
            private set
    }

    lateinit var pledgeStore: PledgeStore
        private set
    lateinit var paymentProvider: SimulatedPaymentProvider
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        pledgeStore = PledgeStore(this)
        // Passing the existing store means the provider and the rest of the app share one pledge
        // store instance.
        paymentProvider = SimulatedPaymentProvider(pledgeStore)
    }
}
