/*
 * A language term, adding nothing to the fields of Taxonomy.
 */
package ir.zendetro.studio.cinema.model

class Language : Taxonomy()
