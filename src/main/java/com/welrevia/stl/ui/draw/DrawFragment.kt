/*
 * Shows the bet entries for one draw type and lets the user add, edit, delete, import and pay for
 * them, passing every action to DrawViewModel. The navigation argument read in viewAttached sets
 * the draw type, the logo and the title. Adapter callbacks wired in initializeView call into the
 * view model, and the observers in initializeObserver push the list, totals, balance and outcome
 * events back into the views. Combinations picked on the import screen come back through a
 * fragment result and are appended to the list, and a successful transaction clears the
 * activity-scoped transaction and credits view models.
 */
package com.welrevia.stl.ui.draw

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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.welrevia.stl.R
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.common.ViewAdapterData
import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.databinding.FragmentDrawBinding
import com.welrevia.stl.enums.Draws
import com.welrevia.stl.ui.credits.CreditsViewModel
import com.welrevia.stl.ui.draw.adapters.DrawAdapter
import com.welrevia.stl.ui.draw.models.DrawBetBaseModel
import com.welrevia.stl.ui.draw_import.DrawImportFragment
import com.welrevia.stl.ui.draw_import.ImportCombination
import com.welrevia.stl.ui.main.MainActivity
import com.welrevia.stl.ui.transactions.TransactionViewModel
import com.welrevia.stl.utils.AlertDialogUtils.Companion.AlertDialogModel
import com.welrevia.stl.utils.AlertDialogUtils.Companion.createDialog
import com.welrevia.stl.utils.wrapper.LinearLayoutManagerWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class DrawFragment : Hilt_DrawFragment<DrawViewModel>() {

    /**
     * Scoped to this fragment, while the two models below are shared across the activity so their
     * data can be cleared from here.
     */
    private val viewModel: DrawViewModel by viewModels()
    private val transactionViewModel: TransactionViewModel by activityViewModels()
    private val creditsViewModel: CreditsViewModel by activityViewModels()

    /**
     * Stays DRAW_4D until viewAttached reads the argument, and its key is what the import screen
     * receives.
     */
    private var drawTypeValue: Draws = Draws.DRAW_4D

    private var _binding: FragmentDrawBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var drawAdapter: DrawAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawBinding.inflate(inflater, container, false)

        // The provider is bound to viewLifecycleOwner, so it is removed again when the view is
        // destroyed.
        initializeMenu()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held; binding must not be
        // read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.run {
            // Any other host activity skips the icon change.
            updateIcon(R.drawable.ic_close)
        }

        initializeView()
        initializeObserver()
        initiate(viewModel)

        setFragmentResultListener(DrawImportFragment.RESULT_KEY) { _, bundle ->
            bundle.getSerializable(DrawImportFragment.BUNDLE_KEY)?.let {
                // If the payload is not a List, return@let ends the block and nothing is added.
                viewModel.addImportCombinationsToList(it as? List<ImportCombination> ?: return@let)
            }
        }
    }

    /**
     * Does nothing when there are no arguments. The adapter is reset with Fresh before getItems so
     * rows from an earlier draw are not shown.
     */
    override fun viewAttached() {
        arguments?.let { bundle ->
            viewModel.arguments = DrawFragmentArgs.fromBundle(bundle).drawType
            drawAdapter.setDataItem(emptyList(), ViewAdapterData.Fresh)
            viewModel.getItems() // initiate list
            // With no type, the draw type falls back to DRAW_4D but the logo falls back to the
            // DRAW_2D icon.
            drawTypeValue = viewModel.arguments?.type ?: Draws.DRAW_4D
            binding.drawLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), viewModel.arguments?.type?.icon ?: Draws.DRAW_2D.icon
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set only when a description exists; a description "Pick" with times named A
        // and B gives "Pick - A B".
        if (viewModel.arguments?.description != null) {
            setTitle("${viewModel.arguments?.description ?: ""} - ${viewModel.arguments?.availableTime?.map { it.name }?.joinToString(" ")}")
        }
    }

    private fun initializeView() {
        binding.list.run {
            layoutManager = LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false)
            adapter = drawAdapter
        }
        drawAdapter.apply {
            // Every amount change recomputes the whole total, so the index and value passed in are
            // not needed.
            betAmountChanged = { _, _ ->
                viewModel.calculateTotal()
            }
            onClickTime = { index, model ->
                showAvailableSchedules(index, model)
            }
            // The total is recalculated after removal so it no longer counts the deleted entry.
            onClickDelete = {
                viewModel.removeEntry(it)
                viewModel.calculateTotal()
            }
            // Only DrawBetBaseModel rows carry a type, so other row models are ignored.
            updateModel = { index, model ->
                (model as? DrawBetBaseModel)?.let { betModel ->
                    viewModel.updateTypeEntry(index, betModel.type)
                }
            }
            dialogMessage = { _, message ->
                createDialog(context = requireContext(), model = AlertDialogModel(message = message, positiveTextButton = getString(
                    R.string.ok
                ), positiveButtonCallback = { _, _ -> }))
            }
        }
        // Nothing is submitted until the user confirms with Yes, which runs validateItems.
        binding.pay.setOnClickListener {
            createDialog(
                context = requireContext(), model = AlertDialogModel(
                    message = getString(R.string.confirm_bet_combinations),
                    positiveTextButton = getString(R.string.yes),
                    negativeTextButton = getString(R.string.no),
                    positiveButtonCallback = { _, _ -> viewModel.validateItems() },
                    negativeButtonCallback = { dialog, _ -> dialog.dismiss() })
            )
        }
    }

    private fun initializeObserver() {
        viewModel.run {
            items.observe(viewLifecycleOwner) { data ->
                drawAdapter.setDataItem(data.first, data.second)
                // Scrolls to the last row only when an entry was added (New); for example, with 5
                // rows it scrolls to position 4.
                if (data.first.isNotEmpty() && data.second == ViewAdapterData.New) {
                    binding.list.smoothScrollToPosition(data.first.size - 1)
                }
            }
            listScrollPosition.observe(viewLifecycleOwner, EventObserver { position ->
                binding.list.smoothScrollToPosition(position)
            })
            totalAmount.observe(viewLifecycleOwner) { data ->
                binding.totalValue.text =
                    getString(R.string.total_amount, getString(R.string.format_peso, data))
                // A positive total does not enable the button here; it is enabled again only when
                // totalAmountError emits false.
                if(data.toDouble() <= 0.0) binding.pay.isEnabled = false
            }
            availableBalance.observe(viewLifecycleOwner) { data ->
                binding.availableCredits.text =
                    getString(R.string.text_bet_credits_s, data)
            }
            transactionOverview.observe(viewLifecycleOwner, EventObserver {
                navigateTo(DrawFragmentDirections.actionNavigationDrawToNavigationTransactionDetails(it))
            })
            totalAmountError.observe(viewLifecycleOwner, EventObserver {
                // True disables pay and shows the insufficient credits toast, while false enables
                // pay again.
                binding.pay.isEnabled = !it
                if (it){
                    Toast.makeText(context, getString(R.string.bet_credits_insufficient), Toast.LENGTH_SHORT).show()
                }
            })
            transactionSuccess.observe(viewLifecycleOwner, EventObserver {
                // A false result leaves both shared view models untouched.
                if (it) {
                    transactionViewModel.run {
                        clearData()
                    }
                    creditsViewModel.run {
                        clearData()
                    }
                }
            })
        }
    }

    private fun initializeMenu() {
        (requireActivity() as? MenuHost)?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.run {
                    // Clears any items already in the menu before inflating draw_menu, so the
                    // items are not duplicated when the menu is rebuilt.
                    clear()
                    menuInflater.inflate(R.menu.draw_menu, this)
                    // In this mode the add item is hidden, so entries cannot be added from the
                    // menu.
                    if(viewModel.isDosCasas()){
                        findItem(R.id.add).isVisible = false
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.add -> viewModel.addEntry()
                    // Passes the draw key and the maximum bet number, which is 0 when no arguments
                    // were set.
                    R.id.import_combinations -> navigateTo(
                            DrawFragmentDirections.actionNavigationDrawToNavigationDrawImport(
                                drawTypeValue.key, viewModel.arguments?.maximumBetNumber() ?: 0))
                }
                // Returns true for any item, so the selection is consumed even for ids not handled
                // above.
                return true
            }
        }, viewLifecycleOwner)
    }

    private fun showAvailableSchedules(position: Int, model: ViewHolderData) {
        // A row that is not a DrawBetBaseModel opens the dialog with no choices; the chosen value
        // is written back to the entry at position.
        val schedules = (model as? DrawBetBaseModel)?.availableDateTime ?: emptyList()
        createDialog(
            context = requireContext(),
            model = AlertDialogModel(
                selection = schedules,
                selectionCallback = { value ->
                    viewModel.updateTimeEntry(position, value)
                })
        )
    }
}
