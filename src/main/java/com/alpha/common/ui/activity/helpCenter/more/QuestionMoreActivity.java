package com.alpha.common.ui.activity.helpCenter.more;

import com.alpha.common.ui.activity.helpCenter.help.HelpCenterActivity;

/**
 * All questions of the help centre (the title of a question list opens it): the same screen as
 * HelpCenterActivity, the full article list of HelpListFragment; an article opens
 * HelpDetailActivity.
 */
public class QuestionMoreActivity extends HelpCenterActivity {
}
