/*
 * A genre term, parsed with the same keys as every Taxonomy.
 */
package ir.zendetro.studio.cinema.model

class Genre : Taxonomy()
