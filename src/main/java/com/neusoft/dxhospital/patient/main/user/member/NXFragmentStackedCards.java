/*
 * Shows one patient's medical or inpatient cards as overlapping views in a RecyclerView and
 * animates them between stacked, tiled and one-card-open layouts. setArguments must run before
 * initView, which wires one StackedAdapter per card kind to this fragment and calls fetchCards.
 * fetchCards shows the empty panel, loads the cards on a background thread and, after sorting and
 * layout, either opens the argument hospital's card or tiles them all. The adapter's stacked,
 * certainCardShown and fullyShownIndex flags hold the layout state that tileCards, showCertainCard
 * and onCardClick share. Detail screens report back through onActivityResult, which refetches.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseFragment;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXInHospitalCardActivity;
import com.neusoft.dxhospital.patient.main.user.editentitycard.NXEditEntityMedCardActivity;
import com.telralor.api1.tf.resp.GetMedCardsResp;
import com.telralor.api1.tf.resp.InpatientCardDto;
import com.telralor.api1.tf.resp.MedCardDto;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.ui.layout.AutoScaleLinearLayout;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXFragmentStackedCards extends NXBaseFragment implements
		StackedAdapter.OnCardClickListener,
		StackedAdapter.OnCardDetailClickListener {

	/**
	 * Keys used both for the fragment arguments read in setArguments and for the extras passed to
	 * the medical card detail screen.
	 */
	public static final String PATIENT_ID = "patientId";
	public static final String HOSP_ID = "hospId";
	/**1：医疗卡，2：住院卡*/
	public static final String MODE = "mode";
	
	public static final String CARD_TARGET = "cardTarget";
	public static final String PATIENT_NAME = "patientName";
	public static final String CARD_ID = "cardId";
	public static final String IS_DEFAULT = "isDefault";
	public static final String HOSP_NAME = "hospName";
	public static final String CARD_NO = "cardNo";
	/**
	 * Request code for both detail screens; onActivityResult branches only on the result code, so
	 * the two MODIFY values act as custom result codes sent back by those screens.
	 */
	public static final int REQUEST_VIEW_CARD_DETAIL = 1024;
	public static final int MODIFY_DETAILS_SUCCESS = 2048;
	public static final int MODIFY_CARDS_SUCCESS = 4096;
	public static final String ATTACHED = "attached";

	/**
	 * Set only when the keyPatientDto argument holds a PatientDto; otherwise it keeps its previous
	 * value.
	 */
	PatientDto patientDto;

	/**
	 * Per-kind state: the list from the last response, its comparator, its size (0 when the list
	 * is null) and its adapter; only the group matching mode gets filled.
	 */
	private List<MedCardDto> medCards = null;
	private CardSorter<MedCardDto> medSorter = new CardSorter<>();
	private int medCardCount = 0;
	private StackedAdapter<MedCardDto> medAdapter = null;
	private List<InpatientCardDto> inpCards = null;
	private CardSorter<InpatientCardDto> inpSorter = new CardSorter<>();
	private int inpCardCount = 0;
	private StackedAdapter<InpatientCardDto> inpAdapter = null;

	/**
	 * Defaults until setArguments runs; mode stays -1 when no argument is given, while
	 * initNoCardText needs 1 or 2.
	 */
	private long patientId = -1;
	private String hospId = "";
	private int mode = -1;
	private int cardTarget = -1;
	private String patientName = null;
	private boolean attached = false;
	/**
	 * Set once a detail screen reports a change, after which reloads tile all cards instead of
	 * opening the hospital's card; no code here sets it back to false.
	 */
	private boolean detailModified = false;

	private StackedInterpolator interpolator = new StackedInterpolator();
	/**
	 * Length in milliseconds of every card move, and the delay before onStack fires.
	 */
	private static final long ANIM_DURATION = 900;

	@Override
	public void setArguments(Bundle args) {
		// The fields are filled here and not read again from getArguments; hospId becomes null
		// when its key is absent, while the other fields fall back to defaults.
		super.setArguments(args);
		Serializable keySp = args.getSerializable("keyPatientDto");
		if (keySp instanceof PatientDto) {
			patientDto = (PatientDto) keySp;
		}
		patientId = args.getLong(PATIENT_ID, -1);
		hospId = args.getString(HOSP_ID);
		mode = args.getInt(MODE, -1);
		cardTarget = args.getInt(CARD_TARGET, -1);
		patientName = args.getString(PATIENT_NAME, "");
		attached = args.getBoolean(ATTACHED, false);
	}

	@SuppressLint("InflateParams")
	@Override
	protected View initView(View rootView, LayoutInflater inflater,
			ViewGroup container) {

		// The passed-in rootView is replaced by a fresh inflation, and ViewUtils then fills the
		// @ViewInject fields and binds the @OnClick handler from it.
		rootView = inflater.inflate(R.layout.fragment_stacked_cards, null);
		ViewUtils.inject(this, rootView);

		// Both adapters share this fragment as card and detail listener; the callbacks tell them
		// apart by adapter.getMode().
		medAdapter = new StackedAdapter<>(getActivity(), attached);
		rclMedCards.setAdapter(medAdapter);
		medAdapter.setOnCardClickListener(this);
		medAdapter.setOnCardDetailClickListener(this);

		inpAdapter = new StackedAdapter<>(getActivity(), attached);
		rclInpCards.setAdapter(inpAdapter);
		inpAdapter.setOnCardClickListener(this);
		inpAdapter.setOnCardDetailClickListener(this);

		// Offsets come from screen height with integer division: on a 1920-pixel screen
		// translationTiled is 1920/14 = 137 and translationStacked is 1920/60 = 32.
		DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
		screenHeight = displayMetrics.heightPixels;
		translationTiled = screenHeight / 14;
		translationStacked = screenHeight / 60;
		// Runs after injection because it writes into injected text views; fetchCards also touches
		// injected views.
		initNoCardText(mode);
		fetchCards();

		return rootView;
	}

	private int screenHeight;
	/**
	 * Static, so each new view overwrites these values for every instance of this fragment.
	 */
	public static int translationTiled;
	public static int translationStacked;
	@ViewInject(R.id.rcl_med_cards)
	private RecyclerView rclMedCards;
	@ViewInject(R.id.rcl_inp_cards)
	private RecyclerView rclInpCards;

	@Override
	public void onScanf() {
	}

	@Override
	public void onCardClick(StackedAdapter adapter, int position) {
		// When attached, a tap only reports the card's hospital id to the listener and no
		// animation runs.
		if (attached) {
			listener.onCertainCardClick(adapter.getClickedHospId(position));
		} else {
			RecyclerView rclStackedCards = null;
			int cardCount = 0;
			// Mode 1 picks the medical list and 2 the inpatient list; any other mode leaves the
			// view null and the count 0.
			int mode = adapter.getMode();
			if (1 == mode) {
				rclStackedCards = rclMedCards;
				cardCount = medCardCount;
			} else if (2 == mode) {
				rclStackedCards = rclInpCards;
				cardCount = inpCardCount;
			}

			// Three states: stacked cards tile out; with one card open, only a tap on that card or
			// one below it tiles them and taps above are ignored; tiled cards open the tapped one.
			if (adapter.stacked) {
				tileCards(rclStackedCards, cardCount, adapter);
			} else if (adapter.certainCardShown || rclStackedCards == null) {
				if (position >= adapter.fullyShownIndex) {
					tileCards(rclStackedCards, cardCount, adapter);
				}
			} else {
				// Slides the tapped card and every card above it back to offset 0, stacking them,
				// while showCertainCard pushes the cards below down.
				for (int i = 0; i <= position; i++) {
					View card = rclStackedCards.getChildAt(i);
					ObjectAnimator oa = ObjectAnimator.ofFloat(card,
							View.TRANSLATION_Y,
							new float[] { card.getTranslationY(), 0 });
					oa.setDuration(ANIM_DURATION).setInterpolator(interpolator);
					oa.start();
				}
				showCertainCard(rclStackedCards, cardCount, position, adapter);

				// Tapping the last card leaves nothing below to show, so the flags that
				// showCertainCard just set are overwritten with the stacked state and onStack is
				// sent once the animation ends.
				if (cardCount == (position + 1)) {
					adapter.stacked = true;
					adapter.certainCardShown = false;
					adapter.fullyShownIndex = -1;
					// The timer is bound to the fragment lifecycle and delivered on the main
					// thread; any exception from the listener, including a missing listener, is
					// swallowed.
					rx.Observable.timer(ANIM_DURATION, TimeUnit.MILLISECONDS)
							.compose(this.<Long> bindToLifecycle())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Action1<Long>() {
								@Override
								public void call(Long aLong) {
									try {
										sListener.onStack();
									} catch (Exception ignored) {
									}
								}
							});

				}
			}
		}
	}

	@Override
	public void onCardDetailClick(StackedAdapter adapter, int position) {
		// position indexes the sorted list kept from the last fetch, which is the same list the
		// adapter was given.
		int mode = adapter.getMode();
		if (1 == mode) {
			MedCardDto cardDto = medCards.get(position);
			Intent intent = new Intent(getActivity(),
					NXEditEntityMedCardActivity.class)
					.putExtra(HOSP_ID, cardDto.getHospId())
					.putExtra(PATIENT_ID, cardDto.getPatientId())
					.putExtra(PATIENT_NAME, patientName)
					.putExtra(CARD_ID, cardDto.getCardId())
					.putExtra(IS_DEFAULT, cardDto.getIsDefault())
					.putExtra(HOSP_NAME, cardDto.getHospName())
					.putExtra(CARD_NO, cardDto.getCardNo()).putExtra(MODE, mode);
			startActivityForResult(intent, REQUEST_VIEW_CARD_DETAIL);
		} else if (2 == mode) {
			InpatientCardDto cardDto = inpCards.get(position);

			// The inpatient DTO carries its ids as strings; a value that fails to parse is sent as
			// -1.
			long patientId = -1;
			try {
				patientId = Long.parseLong(cardDto.getPatientId());
			} catch (Exception ignored) {
			}

			int hospId = -1;
			try {
				hospId = Integer.parseInt(cardDto.getHospId());
			} catch (Exception ignored) {
			}

			String patientName = cardDto.getPatientName();
			String hospName = cardDto.getHospName();
			String inpCardNo = cardDto.getInpatientNo();

			// The key "MODE" with value 3 is distinct from the MODE constant key ("mode") used for
			// medical cards.
			Intent intent = new Intent(getActivity(), NXInHospitalCardActivity.class)
					.putExtra("keyPatientId", patientId)
					.putExtra("keyHospId", hospId)
					.putExtra("keyPatientName", patientName)
					.putExtra("keyHospName", hospName)
					.putExtra("inpatientNo", inpCardNo)
					.putExtra("MODE", 3);
			startActivityForResult(intent, REQUEST_VIEW_CARD_DETAIL);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked. RESULT_OK and MODIFY_DETAILS_SUCCESS mark details as
		// changed so the reload tiles the cards; RESULT_FIRST_USER does so only when not attached;
		// MODIFY_CARDS_SUCCESS just reloads; other codes such as RESULT_CANCELED do nothing.
		switch (resultCode) {
		case Activity.RESULT_OK:
		case MODIFY_DETAILS_SUCCESS:
			detailModified = true;
			fetchCards();
			break;
		case Activity.RESULT_FIRST_USER:
			if (!attached) {
				detailModified = true;
			}
			fetchCards();
			break;
		case MODIFY_CARDS_SUCCESS:
			fetchCards();
			break;
		}
	}

	@ViewInject(R.id.ll_inp_cards)
	private AutoScaleLinearLayout llInpCards;
	@ViewInject(R.id.ll_med_cards)
	private AutoScaleLinearLayout llMedCards;
	@ViewInject(R.id.ll_no_card)
	private AutoScaleLinearLayout llNoCard;
	@ViewInject(R.id.ll_med_inp_cards)
	private AutoScaleLinearLayout llMedInpCards;
	@ViewInject(R.id.tv_card_usage)
	private TextView tvCardUsage;
	@ViewInject(R.id.tv_add_cards)
	private TextView tvAddCards;

	@OnClick({ R.id.ll_no_card, R.id.ll_add_med_cards, R.id.ll_add_inp_cards,
			R.id.ll_add_cards })
	public void cardsOnClick(View v) {
		// Every add button first asks the host through AddCardListener; with no listener the
		// NullPointerException is caught and selectBindCardHosp runs, with true for the generic or
		// medical button and false for the inpatient one.
		switch (v.getId()) {
		case R.id.ll_no_card:
		case R.id.ll_add_cards:
			try {
				aListener.addCard(mode);
			} catch (NullPointerException ne) {
				selectBindCardHosp(true);
			}
			break;
		case R.id.ll_add_med_cards:
			try {
				aListener.addCard(mode);
			} catch (NullPointerException ne) {
				selectBindCardHosp(true);
			}
			break;
		case R.id.ll_add_inp_cards:
			try {
				aListener.addCard(mode);
			} catch (NullPointerException ne) {
				selectBindCardHosp(false);
			}
			break;
		}
	}

	public void selectBindCardHosp(boolean toWhere) {

	}

	private void callGetMedCardsApi() {
		// The dialog closes in onCompleted or onError; onNext runs before onCompleted, so the list
		// is bound while the dialog is still up.
		showWaitingDialog();
		Observable.create(new Observable.OnSubscribe<GetMedCardsResp>() {

			@Override
			public void call(Subscriber<? super GetMedCardsResp> subscriber) {
				// The API call runs on a new thread, and a subscriber that has already
				// unsubscribed skips the request.
				if (!subscriber.isUnsubscribed()) {
					GetMedCardsResp response = nioxApi.getMedCards(
								patientId, -1, mode, cardTarget, 0);
					subscriber.onNext(response);
					subscriber.onCompleted();
				}
			}
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetMedCardsResp>() {

					@Override
					public void onCompleted() {
						hideWaitingDialog();
					}

					@Override
					public void onError(Throwable e) {
						// On failure the empty panel is hidden too, so neither a list nor the
						// empty state is shown.
						hideWaitingDialog();
						llNoCard.setVisibility(View.GONE);
					}

					@Override
					public void onNext(GetMedCardsResp reponse) {
						if (1 == mode) {
							medCards = reponse.getMedCards();
							try {
								// A null list throws here and counts as 0, which leads to the
								// empty panel.
								medCardCount = medCards.size();
							} catch (Exception e) {
								medCardCount = 0;
							}
							if (medCardCount == 0) {
								rclMedCards.setVisibility(View.GONE);
								llNoCard.setVisibility(View.VISIBLE);
							} else {
								// Sorting before setData keeps list indices equal to adapter
								// positions, which onCardDetailClick relies on.
								Collections.sort(medCards, medSorter);
								medAdapter.setData(medCards, mode);
								rclMedCards
										.setLayoutManager(new StackedLayoutManager(
												NXFragmentStackedCards.this.screenHeight,
												NXFragmentStackedCards.this.attached));
								rclMedCards.setVisibility(View.VISIBLE);
								llNoCard.setVisibility(View.GONE);
								// Posted so it runs after layout; getChildAt inside the animation
								// methods needs the card views to exist.
								rclMedCards.post(new Runnable() {
											@Override
											public void run() {
												if (!attached) {
													if (!detailModified) {
														// Looks for the default card of the argument
														// hospital; if none matches, index stays -1 and
														// showCertainCard moves every card down starting
														// from position 0.
														int index = -1;
														for (int i = 0; i < medCardCount; i++) {
															if (hospId.equals(medCards
																			.get(i)
																			.getHospId())
																	&& 1 == medCards
																			.get(i)
																			.getIsDefault()) {
																index = i;
																break;
															}
														}
														showCertainCard(
																rclMedCards,
																medCardCount,
																index, medAdapter);
													} else {
														tileCards(rclMedCards,
																medCardCount,
																medAdapter);
													}
												} else {
													tileCards(rclMedCards,
															medCardCount,
															medAdapter);
												}
											}
										});
							}
						} else if (2 == mode) {
							inpCards = reponse.getInpatientCards();
							try {
								inpCardCount = inpCards.size();
							} catch (Exception e) {
								inpCardCount = 0;
							}
							if (inpCardCount == 0) {
								rclInpCards.setVisibility(View.GONE);
								llNoCard.setVisibility(View.VISIBLE);
							} else {
								Collections.sort(inpCards, inpSorter);
								inpAdapter.setData(inpCards, mode);
								rclInpCards
										.setLayoutManager(new StackedLayoutManager(
												NXFragmentStackedCards.this.screenHeight,
												NXFragmentStackedCards.this.attached));
								rclInpCards.setVisibility(View.VISIBLE);
								llNoCard.setVisibility(View.GONE);
								rclInpCards.post(new Runnable() {
									@Override
									public void run() {
										if (!attached) {
											if (!detailModified) {
												// Inpatient cards match on hospital id alone, and
												// the first match in sorted order is opened.
												int index = -1;
												for (int i = 0; i < inpCardCount; i++) {
													if (hospId.equals(inpCards
															.get(i).getHospId())) {
														index = i;
														break;
													}
												}
												showCertainCard(rclInpCards,
														inpCardCount, index,
														inpAdapter);
											} else {
												tileCards(rclInpCards,
														inpCardCount, inpAdapter);
											}
										} else {
											tileCards(rclInpCards,
													inpCardCount, inpAdapter);
										}
									}
								});
							}
						}
					}
				});
	}

	private void showCertainCard(RecyclerView rclStackedCards, int cards,
			int index, StackedAdapter adapter) {
		// Cards below index move to 42% of the screen height plus one tiled-minus-stacked step
		// each; on a 1920-pixel screen the first three land at 806, 911 and 1016, and cards at or
		// above index keep their offset.
		for (int i = index + 1; i < cards; i++) {
			View card = rclStackedCards.getChildAt(i);
			ObjectAnimator oa = ObjectAnimator.ofFloat(card,
					View.TRANSLATION_Y, new float[] { card.getTranslationY(),
							(int) ((0.2 + 0.20 + 0.02) * screenHeight)
									+ (translationTiled - translationStacked)
									* (i - index - 1) });
			oa.setDuration(ANIM_DURATION).setInterpolator(interpolator);
			oa.start();
		}
		// Records which card is open; onCardClick compares later taps against fullyShownIndex.
		adapter.stacked = false;
		adapter.certainCardShown = true;
		adapter.fullyShownIndex = index;
		rclStackedCards.getChildAt(index);
	}

	private void tileCards(RecyclerView rclStackedCards, int cards,
			StackedAdapter adapter) {
		// Card i moves to (screenHeight/14 - translationStacked) * i; with 1920 pixels that is 105
		// * i, so card 3 sits at 315.
		for (int i = 0; i < cards; i++) {
			View card = rclStackedCards.getChildAt(i);
			ObjectAnimator oa = ObjectAnimator.ofFloat(card,
					View.TRANSLATION_Y, new float[] { card.getTranslationY(),
							(screenHeight / 14 - translationStacked) * i });
			oa.setDuration(ANIM_DURATION).setInterpolator(interpolator);
			oa.start();
		}
		adapter.stacked = false;
		adapter.certainCardShown = false;
		adapter.fullyShownIndex = -1;
	}

	private void initNoCardText(int mode) {
		// mode selects the entry as mode - 1, so only 1 and 2 are valid.
		int[] ids = { R.string.med_card_usage, R.string.inp_card_usage };
		tvCardUsage.setText(getString(ids[mode - 1]));
		ids = new int[] { R.string.add_med_cards, R.string.add_inp_cards };
		tvAddCards.setText(getString(ids[mode - 1]));
	}

	private void fetchCards() {
		// Each load starts from the empty state with only the section for the current mode
		// visible; the response handler then swaps in the list.
		rclMedCards.setVisibility(View.GONE);
		rclInpCards.setVisibility(View.GONE);
		llNoCard.setVisibility(View.VISIBLE);
		llMedInpCards.setVisibility(View.GONE);
		if (1 == mode) {
			llMedCards.setVisibility(View.VISIBLE);
			llInpCards.setVisibility(View.GONE);
		} else if (2 == mode) {
			llMedCards.setVisibility(View.GONE);
			llInpCards.setVisibility(View.VISIBLE);
		}
		callGetMedCardsApi();
	}

	private static class StackedInterpolator implements TimeInterpolator {

		private final float startValue = -1.0f;
		private final float endValue = 2.0f;
		private final float tension = 0.5f;

		private StackedInterpolator() {
		}

		/** 先快后慢、末尾略微回弹的缓动曲线 */
		@Override
		public float getInterpolation(float v) {
			// A parabola with f(0) = 0 and f(1) = 1 that peaks at v = 5/6 with about 1.042, so a
			// card overshoots by roughly 4% before settling; at v = 0.5 it already returns 0.875.
			float v2 = -1.5f * v * v + 2.5f * v;
			return v2;
		}
	}

	/**
	 * Receives the hospital id of a tapped card; it is used only when attached.
	 */
	private OnCertainCardClickListener listener = null;

	public interface OnCertainCardClickListener {
		/**
		 * 点击卡片的回调
		 * 
		 * @param hospId
		 *            被点击卡片的医院id
		 */
		void onCertainCardClick(String hospId);
	}

	public void setOnCertainCardClickListener(
			OnCertainCardClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Called ANIM_DURATION after the last card is tapped and the cards restack.
	 */
	private OnStackListener sListener = null;

	public interface OnStackListener {
		void onStack();
	}

	public void setOnStackListener(OnStackListener listener) {
		this.sListener = listener;
	}

	/**
	 * When null, the add buttons fall back to selectBindCardHosp.
	 */
	private AddCardListener aListener = null;

	public interface AddCardListener {
		void addCard(int cardMode);
	}

	public void setAddCardListener(AddCardListener listener) {
		this.aListener = listener;
	}

	/**
	 * Medical cards sort by hospital id as strings, then by card id; inpatient cards sort by
	 * hospital id only. String order puts "10" before "9", and a mixed pair compares equal.
	 */
	private static class CardSorter<T> implements Comparator<T> {

		@Override
		public int compare(T t1, T t2) {
			int result = 0;
			if (t1 instanceof MedCardDto && t2 instanceof MedCardDto) {
				String id1 = ((MedCardDto) t1).getHospId();
				String id2 = ((MedCardDto) t2).getHospId();
				if (id1.equals(id2)) {
					Long id3 = ((MedCardDto) t1).getCardId();
					Long id4 = ((MedCardDto) t2).getCardId();
					result = id3.compareTo(id4);
				} else {
					result = id1.compareTo(id2);
				}
			} else if (t1 instanceof InpatientCardDto
					&& t2 instanceof InpatientCardDto) {
				String id1 = ((InpatientCardDto) t1).getHospId();
				String id2 = ((InpatientCardDto) t2).getHospId();
				result = id1.compareTo(id2);
			}
			return result;
		}
	}
}
