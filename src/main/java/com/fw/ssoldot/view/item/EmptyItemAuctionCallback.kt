/*
 * A comment listener for the auction adapter that declares no members of its own.
 */
package com.fw.ssoldot.view.item

import app.adapter.AuctionDetailAdapter

internal class EmptyItemAuctionCallback : AuctionDetailAdapter.CommentListener
