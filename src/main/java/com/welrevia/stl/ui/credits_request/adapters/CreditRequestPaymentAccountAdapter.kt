/*
 * Feeds a list of PaymentAccountModel to an ArrayAdapter-backed picker. The selected view and the
 * dropdown rows are drawn from the same layout resource.
 */
package com.welrevia.stl.ui.credits_request.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView
import com.welrevia.stl.R
import com.welrevia.stl.ui.payment_accounts.models.PaymentAccountModel

/**
 * Shows each payment account with its type icon and account details. The layout needs views with
 * ids icon and account_type.
 */
class CreditRequestPaymentAccountAdapter(
    context: Context,
    private val resource: Int,
    private val values: List<PaymentAccountModel>
) : ArrayAdapter<PaymentAccountModel>(context, resource, values) {

    /**
     * Reads from values directly rather than from ArrayAdapter's own storage. An out-of-range
     * position throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): PaymentAccountModel {
        return values[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so every call inflates a new row.
        val view = LayoutInflater.from(parent.context).inflate(resource, parent, false)
        // The ?. calls skip a view the layout lacks, leaving that part blank instead of throwing.
        view.findViewById<ImageView>(R.id.icon)?.setImageResource(getItem(position).type.icon)
        view.findViewById<MaterialTextView>(R.id.account_type)?.text = getItem(position).displayAccountDetails()
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }
}
