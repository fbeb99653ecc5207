/*
 * Collects a first name, a last name and two visibility switches, and sends them to the activity's
 * AccountViewModel. The fields start from the names passed to newInstance. The save button gets
 * its own listener after the dialog is shown, so the dialog stays open through loading, with a
 * progress bar, and closes only on success.
 */
package profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.account.AccountViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.mvp.Resource

/**
 * Asks an account without a name for its first and last name, and which contact details other
 * members may see, and saves them (AccountViewModel.migrateName). It closes once saved.
 */
class NameMigrationDialog : DialogFragment() {

    /**
     * The dialog uses the activity's AccountViewModel rather than one of its own.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_name_migration, null)
        val firstName = view.findViewById<TextInputLayout>(R.id.first_name)
        val lastName = view.findViewById<TextInputLayout>(R.id.last_name)
        // requireArguments throws unless the dialog was built through newInstance. A null name
        // leaves its field empty.
        firstName.editText?.setText(requireArguments().getString(FIRST_NAME))
        lastName.editText?.setText(requireArguments().getString(LAST_NAME))
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.name_migration_title)
            .setView(view)
            .setPositiveButton(R.string.name_migration_save, null)
            .create()
        // The button is wired after show, so a tap saves without closing the dialog first.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { save(view, firstName, lastName) }
        }
        return dialog
    }

    private fun save(view: View, firstName: TextInputLayout, lastName: TextInputLayout) {
        // Both names are trimmed, and a tap with either one empty or only whitespace is ignored
        // without a message. For example, " Ann " is saved as "Ann".
        val first = firstName.editText?.text?.toString().orEmpty().trim()
        val last = lastName.editText?.text?.toString().orEmpty().trim()
        if (first.isEmpty() || last.isEmpty()) return
        val progress = view.findViewById<ProgressBar>(R.id.name_progress)
        // Each valid tap calls migrateName again and observes its result, with this dialog
        // fragment as the lifecycle owner.
        viewModel.migrateName(
            first,
            last,
            view.findViewById<SwitchMaterial>(R.id.show_email).isChecked,
            view.findViewById<SwitchMaterial>(R.id.show_phone).isChecked,
        ).observe(this) { resource ->
            progress.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            // Only SUCCESS closes the dialog. Any other status after loading hides the bar and
            // leaves the dialog open for another tap.
            if (resource.status == Resource.Status.SUCCESS) dismiss()
        }
    }

    companion object {
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"

        fun newInstance(account: Account) = NameMigrationDialog().apply {
            // The account's names are stored under private keys and read back in onCreateDialog.
            arguments = bundleOf(FIRST_NAME to account.firstName, LAST_NAME to account.lastName)
        }
    }
}
