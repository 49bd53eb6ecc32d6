/*
 * Shows each PaymentAccountType as a row with an icon and a label, both in the closed spinner and
 * in its drop-down list. Both view methods inflate a fresh view from resource each time and fill
 * it from the item at that position.
 */
package com.welrevia.stl.ui.payment_accounts_add.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import com.welrevia.stl.R
import com.welrevia.stl.ui.payment_accounts.enums.PaymentAccountType

/**
 * resource defaults to the account-type row layout; values backs both the base adapter and
 * getItem.
 */
class PaymentAccountsTypeAdapter(
    context: Context,
    private val resource: Int = R.layout.layout_payment_account_type,
    private val values: List<PaymentAccountType>
) : ArrayAdapter<PaymentAccountType>(context, resource, values) {


    /**
     * Reads straight from values, so the item is non-null and an out-of-range position throws.
     */
    override fun getItem(position: Int): PaymentAccountType {
        return values[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(resource, parent, false)
        // The safe calls skip the icon or the title when the inflated layout lacks that id.
        val icon = view.findViewById<ImageView>(R.id.icon)
        icon?.setImageResource(getItem(position).icon)
        val title = view.findViewById<MaterialTextView>(R.id.account_type)
        title?.text = getItem(position).label
        return view
    }

    /**
     * Same binding as getView, so the opened list looks the same as the selected row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(resource, parent, false)
        val icon = view.findViewById<ImageView>(R.id.icon)
        icon?.setImageResource(getItem(position).icon)
        val title = view.findViewById<MaterialTextView>(R.id.account_type)
        title?.text = getItem(position).label
        return view
    }
}
