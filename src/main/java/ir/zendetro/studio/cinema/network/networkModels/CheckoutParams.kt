/*
 * Wraps one private Int, level, which has no SerializedName annotation.
 */
package ir.zendetro.studio.cinema.network.networkModels

data class CheckoutParams(
    private val level:Int
)
