/*
 * Common parent for the question, refutation and survey fragments; it adds no members to
 * EventBusFragment.
 */
package com.zm.appforyuqing.fragment;

public class BaseFragment extends EventBusFragment {
}
