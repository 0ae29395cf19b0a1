/*
 * A tag term that shares every serialized field with Taxonomy.
 */
package ir.zendetro.studio.cinema.model

class Tag : Taxonomy()
