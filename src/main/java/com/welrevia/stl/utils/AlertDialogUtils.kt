/*
 * Builds and shows a non-cancelable AlertDialog from an AlertDialogModel, adding the title,
 * message, each button and the item list only when their fields are set. The dismiss listener
 * hands the dialog to the model's dismiss callback when there is one.
 */
package com.welrevia.stl.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertDialogUtils {
  companion object {
      fun createDialog(context: Context, model: AlertDialogModel) {
          val builder = AlertDialog.Builder(context)
          model.title?.let(builder::setTitle)
          model.message?.let(builder::setMessage)
          // A button appears only when its callback is set; its label may still be null.
          model.positiveButtonCallback?.let { builder.setPositiveButton(model.positiveTextButton, model.positiveButtonCallback) }
          model.negativeButtonCallback?.let { builder.setNegativeButton(model.negativeTextButton, model.negativeButtonCallback) }
          builder.setOnDismissListener { dialog ->
              if (model.dismissButtonCallback == null) {
                  dialog.dismiss()
              } else {
                  model.dismissButtonCallback.onDismiss(dialog)
              }
          }
          // The list needs both selection and selectionCallback; a tap at index 1 passes the
          // second string to the callback and then closes the dialog.
          model.selection?.let { selection ->
              model.selectionCallback?.let { selectionCallback ->
                  builder.setItems(selection.toTypedArray()) { dialog, which ->
                      selectionCallback.invoke(selection[which])
                      dialog.dismiss()
                  }
              }
          }
          // Back presses and outside touches won't close it; only the buttons, the list items or
          // code can.
          builder.setCancelable(false)
          builder.show()
      }
      data class AlertDialogModel(
          val title: String? = null,
          val message: String? = null,
          val positiveTextButton: String? = null,
          val negativeTextButton: String? = null,
          val positiveButtonCallback: DialogInterface.OnClickListener? = null,
          val negativeButtonCallback: DialogInterface.OnClickListener? = null,
          val dismissButtonCallback: DialogInterface.OnDismissListener? = null,
          val selection: List<String>? = null,
          val selectionDefault: String? = null,
          val selectionCallback: ((String) -> Unit)? = null,
      )
  }
}
