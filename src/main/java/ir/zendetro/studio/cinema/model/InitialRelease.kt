/*
 * A release term; Taxonomy supplies its name, slug and ids.
 */
package ir.zendetro.studio.cinema.model

class InitialRelease : Taxonomy()
