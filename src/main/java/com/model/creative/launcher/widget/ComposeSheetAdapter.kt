package com.model.creative.launcher.widget

import androidx.recyclerview.widget.RecyclerView

// The sheet's list adapter (an anonymous object in ComposeWidgetBottomDialogFragment), named as its compiled class.
typealias `ComposeWidgetBottomDialogFragment$onCreateView$2` = RecyclerView.Adapter<*>
