/*
 * Lets the user tick songs from the music MediaManager knows, scanning the device when it knows
 * none, and saves the ticked ones as added. selectedCount starts at the number of songs already
 * added and moves by one per tap; updateTitle shows it against the limit from prefs and enables
 * the add button only when it exceeds that starting number, which showExitDialog also reads as a
 * sign of unsaved picks. A scan needs READ_EXTERNAL_STORAGE, runs behind a looping SVGA animation
 * and merges its results into MediaManager. Saving marks the ticked songs added, closes the screen
 * and posts an EventBus string chosen by emptyMode.
 */
package com.prisatec.android.ui.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.AddMusicBinding;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.MessageDialog;
import com.prisatec.android.ui.anchor.media.MediaManager;
import com.prisatec.android.ui.anchor.media.MediaPlayerHelper;
import com.prisatec.android.ui.anchor.media.MusicItem;
import com.prisatec.android.ui.audio.adapter.MusicAdapter;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.SvgaLoader;
import com.prisatec.android.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddMusicActivity extends BaseActivity<AddMusicBinding> implements ActivityCompat.OnRequestPermissionsResultCallback {
    private MusicAdapter musicAdapter;
    private List<MusicItem> allMusic;
    /**
     * Songs already added when the screen opened; its size is the starting selectedCount and the
     * number the add button must exceed.
     */
    private List<MusicItem> initialMusic;
    private int selectedCount;
    /**
     * Set from the intent_empty extra in initData; it only chooses which event string
     * saveSelection posts.
     */
    private boolean emptyMode;
    /**
     * Counts calls to the animation callback's b(); scanning starts from the second call, and the
     * value is reset to 0 when a scan ends or is stopped.
     */
    private int scanRound;
    /**
     * True from scanMusic until the scan ends or is stopped; onScanClick ignores taps while it is
     * set.
     */
    private boolean scanning;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddMusicActivity.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForEmpty(Context context, boolean emptyMode) {
        Intent intent = new Intent(context, AddMusicActivity.class);
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_empty",emptyMode);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initStatusBar();
        // loadMusicList runs before initAdapter, so any updateTitle it triggers sees a null
        // musicAdapter, which updateTitle treats as allowing the label to be set.
        loadMusicList();
        initAdapter();

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvAdd.setOnClickListener(this::onSaveClick);
        binding.tvStopScan.setOnClickListener(this::onClearClick);
        binding.tvScan.setOnClickListener(this::onScanClick);

    }

    private void onBackClick(View v) {
        if (showExitDialog()) {
            return;
        }
        finish();
    }

    private void onSaveClick(View v) {
        saveSelection();
    }

    private void onClearClick(View view) {
        MediaPlayerHelper.getInstance().stopScan();
        binding.layoutScanning.setVisibility(View.INVISIBLE);
        binding.svgaScanning.b();
        // Resetting scanRound makes the next scan wait again for a second animation callback.
        scanRound = 0;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.tvAdd.setVisibility(View.INVISIBLE);
        // tvAdd was just hidden, but updateTitle shows it again whenever the list holds rows.
        updateTitle();
        scanning = false;
    }

    private void onScanClick(View v) {
        if (scanning) {
            return;
        }
        scanMusic();
    }

    private void loadMusicList() {
        allMusic = MediaManager.getInstance().getAllMusic();
        initialMusic = MediaManager.getInstance().getAddedMusic();
        // With no known music the add button is hidden and a scan starts, and selectedCount is
        // left at 0.
        if (allMusic == null || allMusic.size() == 0) {
            binding.tvAdd.setVisibility(View.INVISIBLE);
            scanMusic();
            return;
        }
        if (initialMusic != null) {
            selectedCount = initialMusic.size();
            updateTitle();
        }
    }

    private void scanMusic() {
        // Without the permission only a request is made; onRequestPermissionsResult calls
        // scanMusic again once it is granted.
        if (!checkPermission(1001)) {
            return;
        }
        scanning = true;
        binding.tvAdd.setVisibility(View.INVISIBLE);
        binding.recyclerView.setVisibility(View.INVISIBLE);
        binding.layoutScanning.setVisibility(View.VISIBLE);
        SvgaLoader.load("scanning_music.svga",binding.svgaScanning);
        binding.svgaScanning.setLoops(-1);
        binding.svgaScanning.setCallback(new com.opensource.svgaplayer.c_2 (){

            @Override
            public void a() {

            }

            @Override
            public void b() {
                // The first call only counts; each later call before onMusicScanned resets
                // scanRound calls MediaPlayerHelper.scanMusic.
                if (scanRound >= 1) {
                    MediaPlayerHelper.getInstance().scanMusic(this::onMusicScanned);
                }
                scanRound++;

            }

            private void onMusicScanned(ArrayList<MusicItem> musicItems) throws Exception {
                List<MusicItem> list = MediaManager.getInstance().getAllMusic();
                // An empty store takes a copy of all scanned songs; otherwise only songs not
                // already in the list, by equals, are appended and stored. Example: stored A and
                // B, scanned B and C, gives A, B, C with only C added to MediaManager.
                if (list == null || list.size() == 0) {
                    list = new ArrayList<MusicItem>(musicItems);
                    MediaManager.getInstance().addMusicList(musicItems);
                } else {
                    for (int i = 0; i < musicItems.size(); i++) {
                        MusicItem item = musicItems.get(i);
                        if (!list.contains(item)) {
                            list.add(item);
                            MediaManager.getInstance().addMusic(item);
                        }
                    }
                }
                // The merged list goes to the adapter, then the scanning layout is hidden and both
                // scan flags are reset.
                binding.recyclerView.setVisibility(View.VISIBLE);
                musicAdapter.a(list);
                updateTitle();
                binding.svgaScanning.b();
                binding.layoutScanning.setVisibility(View.INVISIBLE);
                scanRound = 0;
                scanning = false;
            }

            @Override
            public void a(int frameIndex, double percentage) {

            }
        });
    }

    @Override
    public boolean checkPermission(int requestCode) {
        // Runtime checks apply from VERSION_CODES.M on; below it the permission is granted at
        // install, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                // Returns false right after asking; the answer arrives in
                // onRequestPermissionsResult with the same request code.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // only rescan once the permission was granted, otherwise a denial would re-prompt endlessly
        if (requestCode == 1001 && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanMusic();
        }
    }

    /**
     * Each ticked song is marked added, unticked, not playing and stamped with the current time,
     * then written back through MediaManager.
     */
    private void saveSelection() {
        if (musicAdapter != null) {
            List<MusicItem> musicList = musicAdapter.h();
            for (int i = 0; i < musicList.size(); i++) {
                MusicItem musicItem = musicList.get(i);
                if (musicItem.isChecked()) {
                    musicItem.setAdded(true);
                    musicItem.setChecked(false);
                    musicItem.setPlaying(false);
                    musicItem.setAddTime(System.currentTimeMillis());
                    MediaManager.getInstance().updateMusic(musicItem);
                }
            }
            finish();
            // emptyMode decides which of the two event strings the listeners receive.
            if (emptyMode) {
                EventBus.getDefault().post("EVENT_UPDATE_MUSIC_LIST_FOR_EMPTY");
            } else {
                EventBus.getDefault().post("EVENT_UPDATE_MUSIC_LIST");
            }
        }
    }

    private void initAdapter() {
        musicAdapter = new MusicAdapter();
        musicAdapter.a(binding.recyclerView);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        musicAdapter.a(allMusic);
        musicAdapter.e(R.layout.layout_empty_music);
        musicAdapter.a((b_2.a_2) this::onItemClick);
    }

    private void onItemClick(b_2 adapter, View view, int position) {
        List<MusicItem> ms = adapter.h();
        if (ms.size() == 0) {
            return;
        }
        Object musicItem = ms.get(position);
        // Toggles the tick and moves selectedCount the same way. Example: with 3 songs already
        // added, tapping an unticked song gives 4, so the label reads 4 over the limit and the add
        // button turns on, since 4 > 3.
        if (musicItem instanceof MusicItem) {
            ((MusicItem) musicItem).setChecked(!((MusicItem) musicItem).isChecked());
            if (!((MusicItem) musicItem).isChecked()) {
                selectedCount--;
            } else {
                selectedCount++;
            }
        }
        musicAdapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {

        // Updates only while the adapter is not yet created or holds rows; the label is the
        // tv_add_time string followed by (selected/limit).
        if (musicAdapter == null || musicAdapter.h().size() != 0) {
            String str = ResourceUtils.getString(R.string.tv_add_time) + " (" + selectedCount + "/" + AppPrefs.getInstance().getRoomMusicNumLimit() + ")";
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.tvAdd.setText(str);
            // Enabled only when more songs are ticked than were added on entry; unticking back to
            // that number disables it again.
            binding.tvAdd.setEnabled(selectedCount > initialMusic.size());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_music;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            emptyMode = intent.getBooleanExtra("intent_empty",false);
        }
    }

    @Override
    public void onNavigateBack() {
        if (showExitDialog()) {
            return;
        }
        super.onNavigateBack();
    }

    private boolean showExitDialog() {
        // An enabled add button means unsaved picks, so a confirmation is shown and true tells
        // callers not to finish.
        if (binding.tvAdd.isEnabled()) {
            MessageDialog dialog = MessageDialog.newInstance(getSupportFragmentManager(), true, false, getString(R.string.title_quit_tips),
                    getString(R.string.tv_clear_add_music), getString(R.string.cancel), getString(R.string.tv_continue_def));
            // The cancel listener leads to leaving the screen, while the OK listener only closes
            // the dialog and keeps the user here.
            dialog.setCancelListener(view -> onConfirmExit(dialog, view));
            dialog.setOkListener((View.OnClickListener) view -> onCancelExit(dialog, view));
            dialog.showDialog();
            return true;
        }
        return false;
    }

    private void onConfirmExit(MessageDialog dialog, View view) {
        // Every song is unticked before the screen closes, so none leaves here still marked
        // checked.
        if (musicAdapter != null) {
            List<MusicItem> musicList = musicAdapter.h();
            if (musicList.size() > 0) {
                for (int i = 0; i < musicList.size(); i++) {
                    musicList.get(i).setChecked(false);
                }
            }
        }
        finish();
        dialog.dismiss();
    }

    private static void onCancelExit(MessageDialog dialog, View view) {
        dialog.dismiss();
    }
}
