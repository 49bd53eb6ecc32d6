/*
 * Shows one bet transaction passed in through navigation arguments, with its header fields, its
 * list of combinations, and a menu for sharing a text receipt. viewAttached reads the transaction,
 * hands it to TransactionDetailsViewModel and then fills the labels, while the view model's item
 * list is observed and pushed into the injected adapter. The receipt button and both menu actions
 * take their text from viewModel.generateReceipt(). The binding lives only between onCreateView
 * and onDestroyView.
 */
package com.welrevia.stl.ui.transactiondetails

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.databinding.FragmentTransactionDetailsBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.ui.transactiondetails.adapters.TransactionDetailsAdapter
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel
import com.welrevia.stl.utils.extensions.convertToDisplayDate
import com.welrevia.stl.utils.extensions.toCurrencyFormat
import com.welrevia.stl.utils.wrapper.LinearLayoutManagerWrapper
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class TransactionDetailsFragment :
    Hilt_TransactionDetailsFragment<TransactionDetailsViewModel>() {

    @Inject
    lateinit var userAuthenticationStorage: UserAuthenticationStorage

    private val viewModel: TransactionDetailsViewModel by viewModels()
    private var _binding: FragmentTransactionDetailsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Null until viewAttached reads the arguments; initializeView and the title both read it.
     */
    private var transaction: TransactionOverviewModel? = null

    @Inject
    lateinit var adapter: TransactionDetailsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTransactionDetailsBinding.inflate(inflater, container, false)
        // The provider is tied to viewLifecycleOwner, so it is removed when this view is destroyed
        // and not added twice across view recreations.
        initializeMenu()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.combinations.layoutManager =
            LinearLayoutManagerWrapper(binding.combinations.context, RecyclerView.VERTICAL, false)
        (binding.combinations.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.combinations.adapter = adapter

        initializeObservers()
        initiate(viewModel)
    }

    override fun viewAttached() {
        // With no arguments, nothing is set and the screen keeps its layout defaults.
        arguments?.let {
            transaction = TransactionDetailsFragmentArgs.fromBundle(it).transactionDetails
            // A null type or schedule is passed straight into the format string.
            setTitle(
                getString(
                    R.string.transaction_details_s_s,
                    transaction?.type,
                    transaction?.schedule
                )
            )
            // The view model gets the transaction before initializeView runs and before
            // displayCombinations fills the list that the observer shows.
            viewModel.setBetTransaction(transaction)
            initializeView()
            viewModel.displayCombinations()
        }
    }

    private fun initializeView() {
        binding.buttonReceipt.setOnClickListener {
            val action =
                TransactionDetailsFragmentDirections.actionNavigationTransactionDetailsToReceiptFragment(
                    viewModel.generateReceipt()
                )
            navigateTo(action)
        }
        // When transaction is null, only the draw logo below is set, using the 2D default.
        transaction?.let { data ->
            data.code?.let {
                binding.transactionCode.text = it
                binding.transactionCode.visibility = View.VISIBLE
                binding.labelTransactionCode.visibility = View.VISIBLE
            } ?: run {
                binding.transactionCode.visibility = View.GONE
                binding.labelTransactionCode.visibility = View.GONE
            }

            // Without createdAt, the current local time is formatted to the same date-time pattern
            // and run through the same display converter.
            data.createdAt?.let { binding.date.text = it.convertToDisplayDate() } ?: run {
                val now = Calendar.getInstance().time
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val formattedDate: String = dateFormat.format(now)
                binding.date.text = formattedDate.convertToDisplayDate()
            }

            binding.game.text = data.type
            binding.time.text = data.schedule
            binding.totalCombinations.text = data.records.size.toString()
            var totalBet = data.records.sumOf { it.amount }
            // For a Dos Casas sub-type with more than one record, the sum is multiplied by the
            // record count minus one; for example, three records of 10 give 30, times 2, which is
            // 60. A single record, or any other type, keeps the plain sum.
            if (Draws.isDosCasasSubType(transaction?.type ?: "") && data.records.size > 1) {
                totalBet *= data.records.size - 1
            }
            binding.totalBet.text =
                getString(R.string.format_peso, totalBet.toCurrencyFormat())
        }
        // A null type falls back to the 2D key; a type that matches no draw gives null, and the
        // logo is left unchanged.
        val draw = Draws.getBetDrawGame(transaction?.type ?: Draws.DRAW_2D.key)
        draw?.also {
            binding.drawLogo.setImageDrawable(ContextCompat.getDrawable(requireContext(), it.icon))
        }
    }

    private fun initializeObservers() {
        viewModel.getItems().observe(viewLifecycleOwner) {
            adapter.setDataItem(it, ViewAdapterData.Fresh)
            // Scrolls back to the top only when there is something to show.
            if (it.isNotEmpty()) {
                binding.combinations.smoothScrollToPosition(0)
            }
        }
    }

    private fun initializeMenu() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menu.clear()
                menuInflater.inflate(R.menu.receipt_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The receipt text is built on every selection, including items this provider does
                // not handle.
                val textReceipt = viewModel.generateReceipt()
                return when (menuItem.itemId) {
                    R.id.copy_clipboard -> {
                        val clipboard = ContextCompat.getSystemService(
                            requireContext(),
                            ClipboardManager::class.java
                        )
                        val clip = ClipData.newPlainText("Receipt copied to clipboard", textReceipt)
                        // If no clipboard service is returned, nothing is copied, but the toast
                        // below still appears.
                        clipboard?.setPrimaryClip(clip)
                        Toast.makeText(context, "Receipt copied to clipboard", Toast.LENGTH_SHORT)
                            .show()
                        true
                    }

                    R.id.copy_messages -> {
                        // The recipient is the stored user's phone, and the receipt goes in the
                        // sms_body extra.
                        val smsIntent =
                            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + userAuthenticationStorage.getUserDetails()?.phone))
                        smsIntent.putExtra(
                            "sms_body",
                            textReceipt
                        )
                        try {
                            // The toast is shown before the launch, so it also appears when
                            // starting the messaging app fails.
                            Toast.makeText(context, "Receipt copied to messages", Toast.LENGTH_SHORT)
                                .show()
                            startActivity(smsIntent)
                        } catch (exception: Exception) {
                            // Ignored when no app can handle the message intent
                        }
                        // Reports the item as handled whether or not the activity started.
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }
}
