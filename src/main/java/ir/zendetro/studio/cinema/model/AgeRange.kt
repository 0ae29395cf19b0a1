/*
 * An age range term, with every field inherited from Taxonomy.
 */
package ir.zendetro.studio.cinema.model

class AgeRange : Taxonomy()
