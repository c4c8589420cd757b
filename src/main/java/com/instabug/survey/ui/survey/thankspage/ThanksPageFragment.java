package com.instabug.survey.ui.survey.thankspage;

/**
 * All behavior comes from BaseThanksPageFragment.
 */
public class ThanksPageFragment extends BaseThanksPageFragment {

}
