/*
 * Shows one resource passed in the launching intent, downloads it through the view model, and then
 * lets the user open or install it. onCreate wires everything together. It hands the resource to
 * the view model and observes its LiveData to swap the download and open buttons, to start the
 * download once the state reports Loaded, and to record the DownloadManager id once Downloading
 * arrives. A broadcast receiver, registered at the end of onCreate and removed in onDestroy,
 * matches completion broadcasts against that id, clears the downloading flag and sends Reset.
 * While that flag is set, back navigation is refused with a toast.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.ads.AdsManager
import com.lormelia.scarryicescreammcpe.ads.NativeAdBinder
import com.lormelia.scarryicescreammcpe.ads.NativeAdLoadListener
import com.lormelia.scarryicescreammcpe.databinding.ActivityItemDetailLormeliaBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.model.ResourceProperties
import com.lormelia.scarryicescreammcpe.util.OneShotValue
import com.lormelia.scarryicescreammcpe.util.getFileExtension
import com.lormelia.scarryicescreammcpe.util.packExtensions
import com.lormelia.scarryicescreammcpe.util.showActivityToast
import com.lormelia.scarryicescreammcpe.util.toVisibility
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.EmptyPagerAdapter
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel.State.Downloading
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel.State.Loaded
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel.Event.Reset
import com.lormelia.scarryicescreammcpe.viewmodel.setResourceItem
import com.lormelia.scarryicescreammcpe.viewmodel.startFileDownload
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

class DetailActivityLormelia : AppCompatActivity() {

  lateinit var binding: ActivityItemDetailLormeliaBinding

  val viewModel: DetailViewModel by viewModel()
  private val adModel: AdsManager by inject()

  /**
   * Held as a JvmField Lazy so the adapter is built only when pagerAdapter is first read, which
   * happens in onCreate when it is attached to the image pager.
   */
  @JvmField val pagerAdapterLazy = lazy {
    EmptyPagerAdapter(viewModel.imageUrlBuilder, supportFragmentManager)
  }
  private val pagerAdapter by pagerAdapterLazy

  /**
   * Starts at 0 rather than null, so until a Downloading state replaces it, a completion broadcast
   * matches only if its id is 0.
   */
  private var downloadId: Long? = 0
  /**
   * Set only by the Downloading state and cleared only by the receiver, this flag is what
   * onBackPressed checks.
   */
  var isDownloading: Boolean = false
  private val downloadReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      // A null intent or a missing extra both give -1, which the id > -1 test rejects; broadcasts
      // for other downloads fail the equality with downloadId.
      val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
      if (id > -1L && id == downloadId) {
        showActivityToast(this@DetailActivityLormelia, getString(R.string.download_complete))
        isDownloading = false
        viewModel.sendEvent(Reset)
      }
    }
  }

  override fun onBackPressed() {
    // The toolbar home button also routes here, so both ways out are blocked while a download
    // runs.
    if (!isDownloading) {
      super.onBackPressed()
    } else {
      showActivityToast(this@DetailActivityLormelia, getString(R.string.message_download))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityItemDetailLormeliaBinding.inflate(layoutInflater)
    binding.viewModel = viewModel
    binding.lifecycleOwner = this
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
    }
    // A missing or differently typed RESOURCE extra makes this cast throw, so the activity has to
    // be started with an intent like the one createIntent builds.
    val resource = intent.getSerializableExtra("RESOURCE") as Resource
    // setResourceItem is launched in lifecycleScope, so it is cancelled if the activity is
    // destroyed first.
    lifecycleScope.launch { viewModel.setResourceItem(resource) }
    setContentView(binding.root)
    binding.itemImage.adapter = pagerAdapter

    viewModel.resourceLiveData.observe(this, DetailResourceObserver(this))
    // Kept hidden until resourceProperties reports the item as not yet downloaded.
    binding.btnDownload.visibility = View.INVISIBLE
    binding.btnDownload.setOnClickListener(DownloadPermissionClickListener(this))

    val layoutInflater = LayoutInflater.from(this)
    val adContainer = binding.bannerAdContainer
    // Both a full and a compact native ad layout are inflated up front and handed to
    // NativeAdBinder together with the banner container.
    val nativeAdBinding = NativeAdLayoutBinding.inflate(layoutInflater, null, false)
    val nativeAdCompactBinding = NativeAdCompactLayoutBinding.inflate(layoutInflater)
    // The ad unit comes from adModel.adModel, which may be null, in which case a null unit id is
    // passed.
    val adLoaderBuilder = AdLoader.Builder(adModel.context, adModel.adModel?.nativeAd)
    adLoaderBuilder.forNativeAd(
      NativeAdBinder(adModel, adContainer, nativeAdBinding, nativeAdCompactBinding)
    )
    val videoOptions = VideoOptions.Builder().build()
    adLoaderBuilder.withNativeAdOptions(
      NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
    )
    // Ask the Facebook mediation adapter for the native banner format
    val facebookExtras = FacebookExtras().setNativeBanner(true).build()
    val adRequest = AdRequest.Builder()
      .addNetworkExtrasBundle(FacebookAdapter::class.java, facebookExtras)
      .build()
    adLoaderBuilder.withAdListener(
      NativeAdLoadListener(adModel, adContainer, this@DetailActivityLormelia)
    ).build().loadAd(adRequest)

    viewModel.stateLiveData.observe(this, object : Observer<OneShotValue<*>?> {
      override fun onChanged(value: OneShotValue<*>?) {
        // The state is handled only when consume returns non-null; any state other than Loaded or
        // Downloading falls through the when untouched.
        value?.consume()?.let { event ->
          when (event) {
            is Loaded -> {
              lifecycleScope.launch { viewModel.startFileDownload(event.resource) }
            }
            is Downloading -> {
              downloadId = event.downloadId
              // A null downloadId leaves the flag false, so back navigation stays allowed even
              // though the started toast is shown.
              isDownloading = event.downloadId != null
              showActivityToast(
                this@DetailActivityLormelia,
                getString(R.string.download_started)
              )
            }
          }
        }
      }
    })

    // This is a second observer on resourceLiveData besides DetailResourceObserver, so both run on
    // each new resource, each time rebinding the open button to a listener built for that
    // resource.
    viewModel.resourceLiveData.observe(this, object : Observer<Resource> {
      override fun onChanged(resource: Resource) {
        val click = DetailResourceClickListener(ResourceObserver(this@DetailActivityLormelia, resource), resource)
        binding.btnOpen.setOnClickListener(click)
        // The label depends on the file extension: an extension listed in packExtensions reads as
        // install, and anything else offers to open the download directory.
        binding.btnOpen.text = when (resource.getFileExtension()) {
          in packExtensions -> getString(R.string.install)
          else -> getString(R.string.open_download_dir)
        }
      }
    })

    viewModel.resourceProperties.observe(
      this,
      object : Observer<ResourceProperties> {
        override fun onChanged(resourceProperties: ResourceProperties) {
          resourceProperties.apply {
            // The two buttons take opposite visibilities from the same downloaded flag.
            binding.btnDownload.visibility = (!downloaded).toVisibility()
            binding.btnOpen.visibility = downloaded.toVisibility()
          }
        }
      }
    )

    registerExportedReceiver(
      downloadReceiver, IntentFilter(
        DownloadManager.ACTION_DOWNLOAD_COMPLETE
      )
    )
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.detail_menu, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registration at the end of onCreate; the receiver is unregistered after the
    // superclass call.
    unregisterReceiver(downloadReceiver)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
      R.id.menu_share -> {
        val appName = getString(R.string.app_name)
        // The non-null assertion throws if share is picked before the view model has published a
        // resource.
        val resource = viewModel.resourceLiveData.value!!
        val storeUrl = "https://play.google.com/store/apps/details?id=$packageName"
        // The placeholder string must take four arguments in this order: category, name, app name,
        // store URL.
        val share = getString(R.string.share_text_placeholder)
          .format(resource.category, resource.name, appName, storeUrl)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, share)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, null))
      }
    }
    // Every item is reported as handled, including ids matched by neither branch.
    return true
  }

  /**
   * The completion broadcast comes from the download provider, another app, so from Android 13 on
   * the receiver has to be registered as exported to receive it.
   */
  private fun registerExportedReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
      registerReceiver(receiver, filter)
    }
  }

  companion object {
    @JvmStatic
    fun createIntent(
      context: Context,
      resource: Resource
    ): Intent {
      // The extra key has to stay identical to the one onCreate reads back.
      val intent = Intent(context, DetailActivityLormelia::class.java)
      intent.putExtra("RESOURCE", resource)
      return intent
    }
  }

  /**
   * The resource shown when the open button's listener was made, with the activity it acts in.
   */
  class ResourceObserver(@JvmField val outer: DetailActivityLormelia, @JvmField val resource: Resource)
}
