/*
 * Keeps pledges as one JSON array string in app-private shared preferences, next to two flags for
 * onboarding and the risk notice. all decodes the whole array and sorts it newest first. add reads
 * that list, puts the new pledge at the front and rewrites the full array through persist, so
 * every write replaces all stored pledges.
 */
package com.melnono.clickahome.data

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class PledgeStore(context: Context) : PledgeRepository {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun all(): List<Pledge> {
        // A missing key falls back to an empty array, so a fresh install returns an empty list.
        val raw = prefs.getString(KEY, "[]") ?: "[]"
        val arr = JSONArray(raw)
        val list = mutableListOf<Pledge>()
        for (i in 0 until arr.length()) {
            val o = arr.getJSONObject(i)
            // Records without isSimulated default to simulated, but a missing id, apartmentId,
            // amountCad or createdAtMillis makes the getter throw JSONException.
            list.add(
                Pledge(
                    id = o.getString("id"),
                    apartmentId = o.getString("apartmentId"),
                    amountCad = o.getInt("amountCad"),
                    createdAtMillis = o.getLong("createdAtMillis"),
                    isSimulated = o.optBoolean("isSimulated", true),
                ),
            )
        }
        return list.sortedByDescending { it.createdAtMillis }
    }

    /**
     * Synchronized stops concurrent add calls on this instance from each reading the same list and
     * overwriting the other's pledge; apply writes to disk later but updates the in-memory
     * preferences at once.
     */
    @Synchronized
    override fun add(pledge: Pledge) {
        val next = all().toMutableList().apply { add(0, pledge) }
        persist(next)
    }

    fun onboardingComplete(): Boolean = prefs.getBoolean(ONBOARD, false)

    fun setOnboardingComplete(value: Boolean) {
        prefs.edit().putBoolean(ONBOARD, value).apply()
    }

    /** Whether the user has acknowledged the risk notice. */
    fun riskAcknowledged(): Boolean = prefs.getBoolean(RISK, false)

    fun setRiskAcknowledged(value: Boolean) {
        prefs.edit().putBoolean(RISK, value).apply()
    }

    private fun persist(list: List<Pledge>) {
        val arr = JSONArray()
        list.forEach { p ->
            arr.put(
                JSONObject()
                    .put("id", p.id)
                    .put("apartmentId", p.apartmentId)
                    .put("amountCad", p.amountCad)
                    .put("createdAtMillis", p.createdAtMillis)
                    .put("isSimulated", p.isSimulated),
            )
        }
        // The caller's list order is saved as given; all re-sorts by time on every read anyway.
        prefs.edit().putString(KEY, arr.toString()).apply()
    }

    companion object {
        private const val PREFS = "app_prefs"
        private const val KEY = "pledges_json"
        private const val ONBOARD = "onboarding_complete"
        private const val RISK = "risk_ack"
    }
}
