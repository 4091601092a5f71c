package com.midenix.android.ui.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.ViewfinderView
import com.midenix.android.R

/**
 * Camera preview that decodes one QR code and returns its text (extra RESULT) to the caller.
 */
class QRCodeScanActivity : AppCompatActivity() {

    companion object {
        const val RESULT = "result"
    }

    private lateinit var previewView: BarcodeView
    private var torchOn = false

    /** Called by the scanner with the decoded code. */
    val callback = BarcodeCallback { result ->
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT, result.text))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_scan)
        previewView = findViewById(R.id.previewView)
        // Only QR codes are decoded; other barcode formats are ignored.
        previewView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        findViewById<ViewfinderView>(R.id.viewfinderView).setCameraPreview(previewView)
        findViewById<ImageView>(R.id.ivFlashlight).setOnClickListener {
            // The torch state is kept only in this field. It starts off and resets to off when the
            // activity is recreated.
            torchOn = !torchOn
            previewView.setTorch(torchOn)
        }
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener { finish() }
        // The callback is registered before the camera starts, so the first decoded frame already
        // reaches it.
        previewView.decodeSingle(callback)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer comes to onRequestPermissionsResult, which starts the preview once access
            // is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without the permission the preview stays stopped here. The permission result starts it
        // instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            previewView.resume()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, from an interrupted request, leaves the preview stopped.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            previewView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with resume: the camera is released whenever the screen is not in front.
        previewView.pause()
    }
}
