package app.core.common.shared.listeners

/** Work on the soft keyboard that runs once an animation has ended. */
fun interface KeyboardTask {
    /**
     * Being a fun interface, it can be given as a Kotlin or Java lambda.
     */
    fun run()
}
