/*
 * Loads the first page of voice rooms each time the fragment resumes and hands the list to the
 * adapter. A row tap gets the room for that position and opens the room screen unless a call is
 * running. At most one request is alive: each resume cancels the one before, and destroying the
 * view cancels it as well.
 */
package com.prisatec.android.ui.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.binding.AudioFragmentBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.AudioListResponse;
import com.prisatec.android.ui.audio.AudioRoomActivity;
import com.prisatec.android.ui.audio.adapter.AudioItemAdapter;
import com.prisatec.android.ui.audio.helper.AudioRoomHelper;
import com.prisatec.android.util.RxUtils;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home tab of voice rooms; a tap on a room goes in.
 */
public class AudioFragment extends Fragment {
    private final AudioItemAdapter adapter = new AudioItemAdapter();
    private Disposable request;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AudioFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.audio_fragment, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.a(binding.recyclerView);
        adapter.a((b_2.b_3) (a, view, position) -> enter(adapter.c(position)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        RxUtils.dispose(request);
        // Asks for page 1 of 20 rooms, with 0 and an empty string as the first two arguments plus
        // a random nonce and the current time. Reloading on every resume refreshes the list after
        // returning from a room.
        request = ApiClient.getService().getAudioFragmentList(0, "", 1, 20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Null data leaves the list as it was, and errors are only logged, so a failed
                    // reload keeps the old rooms.
                    if (response.getData() != null) adapter.a(response.getData().getList());
                }, Throwable::printStackTrace);
    }

    private void enter(AudioListResponse.AudioItem room) {
        // canEnter is false while the live or voice call screen is active, so a tap then does
        // nothing.
        if (AudioRoomHelper.canEnter(getActivity())) AudioRoomActivity.start(getActivity(), room.getId(), room.getTitle());
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late answer from reaching the adapter after the view is gone.
        RxUtils.dispose(request);
        super.onDestroyView();
    }
}
