package ir.zendetro.studio.cinema.model

/**
 * A request's status with its payload or message, as the view models hand it to the screens.
 */
data class DataWrapper(
    val status: RequestStatus,
    val data: Any? = null,
    val message: String? = null
)
