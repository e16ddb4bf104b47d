/*
 * Gives RecyclerView.Adapter, with any view holder type, the name ComposeWidgetAdapter.
 */
package com.model.creative.launcher.widget

typealias ComposeWidgetAdapter = androidx.recyclerview.widget.RecyclerView.Adapter<*>
