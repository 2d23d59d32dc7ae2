package com.taotao.healthtracker.ui.screens

// Maps a list index to the content type of the item at that index.
class ItemContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * The index must be in range; a null content type is allowed.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
