/*
 * Shows game rules as a tabbed pager with one web page per rule, and opens on the tab whose rule
 * id matches the "id" intent extra. onCreate wires the back button, the pager adapter and the tab
 * strip, then creates the presenter and forwards lifecycle events to it. The presenter delivers
 * the rule list through showRules. showRules builds one WebFragment per rule into the shared
 * fragments list and then hands the same list to the adapter. The adapter reads pages from
 * fragments but titles and count from the rules, so both must be filled together.
 */
package com.alpha.common.ui.activity.personalCenter.gameRule;

import rules.GameRulePresenter;
import rules.GameRulePresenterContract;
import rules.GameRuleView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.commonbinding.BackButtonTabPagerBinding;
import app.ui.ThemeActivity;
import app.util.Logger;
import app.web.WebFragment;

import com.alpha.origin.entity.homepage.LotteryTypeRule;

import java.util.ArrayList;
import java.util.List;

public class GameRuleActivity extends ThemeActivity  implements GameRuleView, View.OnClickListener {

   /**
    * Refilled by showRules and read by the adapter's getItem; index i holds the page for rule i of
    * the list last passed to setRules.
    */
   private final ArrayList<Fragment> fragments = new ArrayList<>();
   private BackButtonTabPagerBinding binding;
   /**
    * Rule id taken from the launching intent; null or empty means no tab is preselected.
    */
   private String ruleId;
   private GameRulePresenterContract presenter;
   private RulePagerAdapter pagerAdapter;

   @Override
   public void showRules(List<LotteryTypeRule> rules) {
      fragments.clear();
      int index = 0;
      // Stays -1 when no rule matches ruleId, and then the current tab is left alone. Example:
      // ruleId "7" with rules whose ids are "3" and "7" gives defaultIndex 1.
      int defaultIndex = -1;
      for (LotteryTypeRule rule : rules) {
         Fragment fragment = new WebFragment();
         Bundle bundle = new Bundle();
         // An empty description is stored as "" so every WebFragment gets a "data" argument.
         if (!TextUtils.isEmpty(rule.getRuleDesc())) {
            bundle.putString("data", rule.getRuleDesc());
         } else {
            bundle.putString("data", "");
         }
         if (!TextUtils.isEmpty(ruleId) && ruleId.equals(rule.getLotteryTypeRuleId())) {
            defaultIndex = index;
         }
         fragment.setArguments(bundle);
         fragments.add(fragment);
         index++;
      }
      // Fragments are fully built before the adapter's count changes, because getItem indexes
      // fragments by that position.
      pagerAdapter.setRules(rules);
      pagerAdapter.notifyDataSetChanged();
      // The tab strip rebuilds its tabs from the adapter's titles, so it is refreshed after the
      // adapter.
      binding.tabLayout.notifyDataSetChanged();
      Logger.log(defaultIndex + "");
      if (defaultIndex != -1) {
         binding.tabLayout.setCurrentTab(defaultIndex);
      }
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == binding.backButton.getId()) {
         finish();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = BackButtonTabPagerBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      binding.backButton.setOnClickListener(this);
      ruleId = getIntent().getStringExtra("id");
      pagerAdapter = new RulePagerAdapter(getSupportFragmentManager());
      binding.viewPager.setAdapter(pagerAdapter);
      binding.tabLayout.setViewPager(binding.viewPager);
      presenter = new GameRulePresenter(this, this);
      presenter.onCreate(savedInstanceState);
   }

   /**
    * Each lifecycle callback is passed on to the presenter so its work follows the screen's
    * lifecycle.
    */
   @Override
   public void onDestroy() {
      presenter.onDestroy();
      super.onDestroy();
   }

   @Override
   public void onPause() {
      presenter.onStop();
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      presenter.onResume();
   }

   @Override
   public void onStart() {
      super.onStart();
      presenter.onStart();
   }

   @Override
   public void onStop() {
      presenter.onPause();
      super.onStop();
   }

   private class RulePagerAdapter extends FragmentPagerAdapter {

      private List<LotteryTypeRule> rules;

      public RulePagerAdapter(FragmentManager fm) {
         // Only the visible page is moved to the resumed state; the others stay started.
         super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      }

      public void setRules(List<LotteryTypeRule> rules) {
         this.rules = rules;
      }

      @Override
      public Fragment getItem(int position) {
         return fragments.get(position);
      }

      @Override
      public CharSequence getPageTitle(int position) {
         return rules.get(position).getName();
      }

      @Override
      public int getCount() {
         // rules is null until the first showRules, so the pager shows no pages before data
         // arrives.
         return rules == null ?
            0 : rules.size();
      }
   }
}
