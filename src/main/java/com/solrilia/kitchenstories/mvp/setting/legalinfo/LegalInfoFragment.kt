/*
 * Shows the legal information text: the string resource is parsed as HTML, its URL spans are
 * replaced with custom ones, and the links are made tappable.
 */
package com.solrilia.kitchenstories.mvp.setting.legalinfo

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrilia.kitchenstories.R
import com.solrilia.kitchenstories.base.util.applyCustomUrlSpansToHTMLText
import com.solrilia.kitchenstories.ui.base.BaseFragment
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter

class LegalInfoFragment : BaseFragment() {

    /**
     * Resolved lazily on first access, so it must only be read after onCreateView has returned a
     * view; otherwise view!! throws.
     */
    private val textView: TextView by lazy { view!!.findViewById<TextView>(R.id.legal_info_text)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity!!.setTitle(R.string.settings_legal_info_title)
        val htmlText = HtmlFormatter.fromHtml(getString(R.string.settings_legal_info_text))
        textView.text = htmlText.applyCustomUrlSpansToHTMLText(requireContext())
        // Without LinkMovementMethod the link spans still render, but tapping them does nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
