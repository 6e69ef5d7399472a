package com.quabera.app.enotesclassiclite;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A deck of 52 playing cards, optionally with two jokers, dealt from the top without repeats.
 */
public class createDeck {

	private static final String[] ranks = {"Ace", "2", "3", "4", "5", "6", "7", "8", "9", "10", "Jack", "Queen", "King"};
	private static final String[] suits = {"Clubs", "Diamonds", "Hearts", "Spades"};
	private ArrayList<String> cards = new ArrayList<String>();

	public createDeck() {
		for (String suit : suits) {
			for (String rank : ranks) cards.add(rank + " of " + suit);
		}
	}

	public void includeJokers() {
		cards.add("Joker");
		cards.add("Joker");
	}

	public void shuffle() {
		Collections.shuffle(cards);
	}

	// One card a line, each taken off the deck.
	public String drawCards(int n) {
		StringBuilder hand = new StringBuilder();
		for (int x = 0; x < n; x++) hand.append(cards.remove(0)).append("\n");
		return hand.toString();
	}
}
