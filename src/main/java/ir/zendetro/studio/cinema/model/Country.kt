/*
 * A country term; all its JSON keys come from Taxonomy.
 */
package ir.zendetro.studio.cinema.model

class Country : Taxonomy()
