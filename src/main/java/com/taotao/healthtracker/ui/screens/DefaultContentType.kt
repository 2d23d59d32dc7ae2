package com.taotao.healthtracker.ui.screens

// Default content type for a list item: none.
object DefaultContentType : (Any) -> Any? {
    /**
     * Returns null for every item, so no item gets a content type.
     */
    override fun invoke(item: Any): Nothing? = null
}
