package com.evratix.thinksnsplus.modules.kownledge.container;

import androidx.fragment.app.Fragment;

import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import javax.inject.Inject;

/**
 * Injected by the app's component; nothing in the app shows it yet.
 */
public class KownledgeContainerViewPagerFragment extends Fragment {
    @Inject
    KownledgeRepository mKownledgeRepository;
}
