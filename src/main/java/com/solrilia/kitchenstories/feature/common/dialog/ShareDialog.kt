/*
 * Dialog that shows a grid of share intents and launches the one the user taps. onCreate builds
 * the adapter from the "EXTRA_INTENTS" parcelable list in the fragment arguments; onViewCreated
 * runs later, binds that adapter to the grid and, on a tap, starts the chosen intent and dismisses
 * the dialog.
 */
package com.solrilia.kitchenstories.feature.common.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.sharing.SharingAdapter

import android.widget.GridView

class ShareDialog : BaseDialogFragment() {


    private lateinit var adapter: SharingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing list both reach the elvis branch and throw, so the
        // adapter is always set once onCreate returns.
        arguments?.getParcelableArrayList<Intent>("EXTRA_INTENTS")?.let {
            adapter = SharingAdapter(requireContext(), it)
        } ?: throw IllegalStateException("Should have had arguments")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_share_dialog, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val grid = view.findViewById<GridView>(R.id.fragment_share_dialog_grid)!!
        grid.apply {
            adapter = this@ShareDialog.adapter
        }

        grid.setOnItemClickListener { _, _, position, _ ->
            startActivity(adapter.getItem(position))
            dismiss()
        }
    }

}
