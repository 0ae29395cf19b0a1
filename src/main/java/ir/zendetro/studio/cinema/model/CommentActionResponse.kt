package ir.zendetro.studio.cinema.model


/** The result of a vote on a comment, with the kind of vote it was. */
data class CommentActionResponse(val response: DataWrapper, val actionType: Int)
