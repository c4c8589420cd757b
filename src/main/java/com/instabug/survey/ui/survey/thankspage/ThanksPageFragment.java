package com.instabug.survey.ui.survey.thankspage;

/**
 * All behavior comes from the SDK's thanks page base (its BaseThanksPageFragment, served as thankspage.a).
 */
public class ThanksPageFragment extends a {

}
