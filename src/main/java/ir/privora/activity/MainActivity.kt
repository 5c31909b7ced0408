/*
 * Shows a dialog that cannot be cancelled, built from the AppUpdate passed in the launching intent
 * under "update", and installs a downloaded APK. onCreate fills the dialog and hands the activity
 * to listener classes that drive the buttons. launchInstaller installs from apkFile, which must be
 * set before the call, and routes permission results through installLauncher to
 * InputContentHandler.
 */
package ir.privora.activity

import ir.privora.R
import update.InputContentHandler
import update.StoreLinkClickListener
import update.UpdateDialogClickListener
import viewmodel.SplashViewModel

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.FileProvider

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import ir.privora.model.AppUpdate

import java.io.File

class MainActivity : AppCompatActivity(), View.OnClickListener {

    // region Member Variables
    val splashViewModel: SplashViewModel by viewModels()
    /**
     * The launcher is registered in a property initializer because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    val installLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InputContentHandler(this) as ActivityResultCallback<ActivityResult>)
    /**
     * While this is null, launchInstaller's install branch does nothing.
     */
    @JvmField var apkFile: File? = null
    // endregion

    // region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getSerializableExtra overload. On both paths a missing extra
        // throws, so the activity cannot run without an update.
        val appUpdate = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("update", AppUpdate::class.java)!!
        } else {
            intent.getSerializableExtra("update") as AppUpdate
        }
        val rootView = layoutInflater.inflate(R.layout.layout_app_update_dialog, null)
        val alertDialog = AlertDialog.Builder(this).setView(rootView).setCancelable(false).create()

        val tvTitle = rootView.findViewById<MaterialTextView>(R.id.title)
        val tvNote = rootView.findViewById<TextView>(R.id.message)
        val btnPositive = rootView.findViewById<MaterialButton>(R.id.btnPositive)
        val btnNegative = rootView.findViewById<MaterialButton>(R.id.btnNegative)
        val btnDismiss = rootView.findViewById<MaterialButton>(R.id.btnDismiss)
        // The store-link button only appears when titleUrl has text, and that text becomes its
        // label.
        if (appUpdate.titleUrl.isNullOrEmpty()) {
            btnNegative.visibility = View.GONE
        } else {
            btnNegative.text = appUpdate.titleUrl

        }
        btnNegative.setOnClickListener(StoreLinkClickListener(this, appUpdate))
        // Two UpdateDialogClickListener instances are built with different argument orders, so
        // they use different constructors for the dismiss and positive buttons.
        btnDismiss.setOnClickListener(UpdateDialogClickListener(appUpdate, this, alertDialog))
        // The file checked is <external files dir>/app-release-<versionName>.apk, so for version
        // 2.1 it is app-release-2.1.apk. If it exists, the positive button reads Install.
        if (File(getExternalFilesDir("/")?.absolutePath + "/app-release-" + appUpdate.versionName + ".apk").exists()) {
            btnPositive.setText(R.string.install)
        }
        btnPositive.setOnClickListener(
            UpdateDialogClickListener(alertDialog, this@MainActivity, appUpdate)
        )
        tvTitle.text = "${getString(R.string.title_new_update)} ${appUpdate.versionName}"
        tvNote.text = appUpdate.changes
        // The dialog is only shown while the activity is not finishing. The transparent window
        // background leaves only the inflated layout visible.
        if (!isFinishing) {
            alertDialog.show()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onClick(v: View?) {
    }
    // endregion

    fun launchInstaller() {
        // From Android O, installing needs the user's per-app permission. Without it the user goes
        // to this package's settings page instead; InputContentHandler calls launchInstaller again
        // when the user comes back with RESULT_OK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            // The data URI is "package:" plus this app's package name, which opens this app's own
            // unknown-sources settings page.
            val intent =
                Intent().setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    .setData(
                        Uri.parse(
                            String.format("package:%s", *arrayOf(packageName))
                        )
                    )
            installLauncher.launch(intent)
        } else {
            apkFile?.let {
                val intentInstall = Intent(Intent.ACTION_VIEW)
                // From API 24 a content URI from the FileProvider with authority
                // <packageName>.provider is used, because passing a file URI to another app throws
                // there. Older versions use the file URI directly.
                intentInstall.setDataAndType(
                    if (Build.VERSION.SDK_INT >= 24) FileProvider.getUriForFile(this, packageName + ".provider", it)
                    else Uri.fromFile(it), "application/vnd.android.package-archive"
                )
                // The read grant lets the installer open the content URI, and NEW_TASK starts it
                // in its own task.
                intentInstall.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intentInstall)
            }

        }
    }

}
