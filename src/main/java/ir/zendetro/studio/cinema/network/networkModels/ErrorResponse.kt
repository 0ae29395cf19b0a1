/*
 * Pairs a message string with a Boolean status; neither carries SerializedName.
 */
package ir.zendetro.studio.cinema.network.networkModels

data class ErrorResponse(
    val message:String,
    val status:Boolean
)
