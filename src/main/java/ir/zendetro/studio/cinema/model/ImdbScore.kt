/*
 * An IMDb score term, stored as a plain Taxonomy with its keys.
 */
package ir.zendetro.studio.cinema.model

class ImdbScore : Taxonomy()
