/*
 * A term of the TimeVideo taxonomy, with Taxonomy's fields unchanged.
 */
package ir.zendetro.studio.cinema.model

class TimeVideo : Taxonomy()
