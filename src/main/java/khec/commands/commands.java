/*
 * Registers the mod's chat commands, which work on scoreboard objectives, mostly the invoking
 * player's own scores, and keep no state of their own. register() attaches one listener to
 * Fabric's command registration event. When the event fires, the listener adds two hand-written
 * commands, mailSend and balance, and then many more through three helpers. The helpers differ in
 * what they write: a typed amount stored as the score, or a counter raised by one, optionally
 * behind a TreasurerJob score check. Each executor returns 1 on success and 0 on failure,
 * reporting the reason via method_9213, and writes scores only after all of its lookups and checks
 * have passed.
 */
package khec.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.class_9014;
import net.minecraft.class_9015;

/**
 * Holds no fields; every value a command needs is captured in its lambda or looked up on the
 * scoreboard when the command runs.
 */
public class commands {

    /**
     * Only adds a listener, so no command exists until Fabric fires the registration event; each
     * time it fires, every command below is registered again on the dispatcher passed in.
     */
    public static void register() {
        // Printed once when the listener is attached, unlike the line inside the callback, which
        // prints each time the event fires.
        System.out.println("========== REGISTERING KH ECONOMY COMMANDS ==========");
        // Only the dispatcher parameter is used, so every command is registered whatever
        // environment is passed.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            System.out.println("========== COMMAND CALLBACK TRIGGERED ==========");

            // ========== MAIL COMMANDS ==========

            // /mailSend [mailbox] [amount]
            dispatcher.register(class_2170.method_9247("mailSend")
                    .then(class_2170.method_9244("mailbox", IntegerArgumentType.integer(1, 98))
                            .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                    .executes(context -> {
                                        // mailSend executor: the argument types limit mailbox to
                                        // 1..98 and amount to at least 1, so the parser rejects
                                        // out-of-range input before this body runs.
                                        class_2168 source = context.getSource();
                                        try {
                                            class_3222 player = source.method_9207();
                                            // The scoreboard is fetched from the source's server
                                            // on every run, so the command sees the objectives as
                                            // they are now, not as they were at registration.
                                            class_269 scoreboard = source.method_9211().method_3845();

                                            int mailboxNum = IntegerArgumentType.getInteger(context, "mailbox");
                                            int amount = IntegerArgumentType.getInteger(context, "amount");

                                            // Both the money objective and the mailbox objective
                                            // must already exist; this code never creates either
                                            // one.
                                            class_266 moneyObjective = scoreboard.method_1170("money");
                                            // Each failed check reports and returns 0 before
                                            // anything is written, so a refused send changes no
                                            // score.
                                            if (moneyObjective == null) {
                                                source.method_9213(class_2561.method_43470("Money objective not found!"));
                                                return 0;
                                            }

                                            // The funds check allows sending the whole balance:
                                            // with balance 50, amount 50 passes and leaves 0,
                                            // while amount 51 stops here before any score changes.
                                            int balance = scoreboard.method_1180(player, moneyObjective).method_55409();
                                            if (balance < amount) {
                                                source.method_9213(class_2561.method_43470("Insufficient funds!"));
                                                return 0;
                                            }

                                            // Get the mailbox objective
                                            String mailboxName = String.format("mailbox%04d", mailboxNum);
                                            // The mailbox number is zero-padded to four digits, so
                                            // mailbox 7 looks up objective mailbox0007 and mailbox
                                            // 98 looks up mailbox0098.
                                            class_266 mailboxObjective = scoreboard.method_1170(mailboxName);
                                            // Checked before either write, so a missing mailbox
                                            // leaves the sender's money untouched.
                                            if (mailboxObjective == null) {
                                                source.method_9213(class_2561.method_43470("Mailbox " + mailboxNum + " not found!"));
                                                return 0;
                                            }

                                            // Add money to the mailbox
                                            class_9015 mailboxHolder = class_9015.method_55422("#mailbox");
                                            // Funds go to the fixed holder #mailbox inside the
                                            // chosen mailbox's objective, not to a player; the
                                            // mailbox number alone decides which objective
                                            // receives them.
                                            class_9014 mailboxScore = scoreboard.method_1180(mailboxHolder, mailboxObjective);
                                            // Read-modify-write on the mailbox score: a mailbox
                                            // holding 100 that receives 20 ends at 120.
                                            mailboxScore.method_55410(mailboxScore.method_55409() + amount);

                                            // Deduct from player
                                            class_9014 playerMoneyScore = scoreboard.method_1180(player, moneyObjective);
                                            // The money score is fetched again rather than reusing
                                            // balance; with balance 50 and amount 20 the player
                                            // ends at 30, in line with the earlier check.
                                            playerMoneyScore.method_55410(playerMoneyScore.method_55409() - amount);

                                            // The reply echoes the arguments as typed, e.g. Sent
                                            // $20 to mailbox 7.
                                            source.method_9226(() -> class_2561.method_43470("Sent $" + amount + " to mailbox " + mailboxNum), false);
                                            return 1;
                                        } catch (Exception e) {
                                            // Any exception thrown in the body becomes an error
                                            // message and a 0 result instead of propagating to the
                                            // dispatcher.
                                            source.method_9213(class_2561.method_43470("Error sending mail: " + e.getMessage()));
                                            return 0;
                                        }
                                    }))));

            // /balance
            dispatcher.register(class_2170.method_9247("balance")
                    .executes(context -> {
                        // The balance executor takes no arguments and only reads the caller's
                        // money score; it writes nothing.
                        class_2168 source = context.getSource();
                        try {
                            class_3222 player = source.method_9207();
                            class_269 scoreboard = source.method_9211().method_3845();

                            class_266 moneyObjective = scoreboard.method_1170("money");
                            // Uses the same money objective name as mailSend, and reports a
                            // missing one in the same way.
                            if (moneyObjective == null) {
                                source.method_9213(class_2561.method_43470("Money objective not found!"));
                                return 0;
                            }

                            int balance = scoreboard.method_1180(player, moneyObjective).method_55409();
                            // The score is shown as read, e.g. a score of 250 prints Your balance:
                            // $250.
                            source.method_9226(() -> class_2561.method_43470("Your balance: $" + balance), false);
                            return 1;
                        } catch (Exception e) {
                            source.method_9213(class_2561.method_43470("Error getting balance: " + e.getMessage()));
                            return 0;
                        }
                    }));

            // ========== PAY OBJECTIVE COMMANDS ==========

            registerScoreboardCommand(dispatcher, "pay", "pay", "Set pay amount to: ", false, null, 0);
            // Together with pay above, these player-facing amount commands pass false and a null
            // permission objective, so the Treasurer check is skipped and any player can set these
            // scores on themselves; here the command and objective names are identical.
            registerScoreboardCommand(dispatcher, "withdrawDiamonds", "withdrawDiamonds", "Withdrawing diamonds: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "withdrawEmeralds", "withdrawEmeralds", "Withdrawing emeralds: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "depositDiamonds", "depositDiamonds", "Depositing diamonds: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "depositEmeralds", "depositEmeralds", "Depositing emeralds: ", false, null, 0);

            // ========== STOCK COMMANDS ==========

            registerScoreboardCommand(dispatcher, "buyAlchemyStock", "buyAlchemyStock", "Buying Alchemy Stock: ", false, null, 0);
            // Each stock, share and sell line adds one independent command that stores the typed
            // amount in an objective with the same name as the command.
            registerScoreboardCommand(dispatcher, "buyArcherStock", "buyArcherStock", "Buying Archer Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyBlacksmithStock", "buyBlacksmithStock", "Buying Blacksmith Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyCookStock", "buyCookStock", "Buying Cook Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyEnchanterStock", "buyEnchanterStock", "Buying Enchanter Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyFarmerStock", "buyFarmerStock", "Buying Farmer Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyFisherStock", "buyFisherStock", "Buying Fisher Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyHunterStock", "buyHunterStock", "Buying Hunter Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyLumberStock", "buyLumberStock", "Buying Lumber Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyMinerStock", "buyMinerStock", "Buying Miner Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyRancherStock", "buyRancherStock", "Buying Rancher Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "buyWarriorStock", "buyWarriorStock", "Buying Warrior Stock: ", false, null, 0);

            // The give-share commands follow the same unchecked pattern as the buy commands.
            registerScoreboardCommand(dispatcher, "giveAlchemyShares", "giveAlchemyShares", "Giving Alchemy Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveArcherShares", "giveArcherShares", "Giving Archer Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveBlacksmithShares", "giveBlacksmithShares", "Giving Blacksmith Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveCookShares", "giveCookShares", "Giving Cook Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveEnchanterShares", "giveEnchanterShares", "Giving Enchanter Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveFarmerShares", "giveFarmerShares", "Giving Farmer Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveFisherShares", "giveFisherShares", "Giving Fisher Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveHunterShares", "giveHunterShares", "Giving Hunter Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveLumberShares", "giveLumberShares", "Giving Lumber Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveMinerShares", "giveMinerShares", "Giving Miner Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveRancherShares", "giveRancherShares", "Giving Rancher Shares: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "giveWarriorShares", "giveWarriorShares", "Giving Warrior Shares: ", false, null, 0);

            registerScoreboardCommand(dispatcher, "sellAlchemyStock", "sellAlchemyStock", "Selling Alchemy Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellArcherStock", "sellArcherStock", "Selling Archer Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellBlacksmithStock", "sellBlacksmithStock", "Selling Blacksmith Stock: ", false, null, 0);
            // sellChunk sits among the stock sellers and uses the same helper, setting its own
            // sellChunk objective to the amount.
            registerScoreboardCommand(dispatcher, "sellChunk", "sellChunk", "Selling Chunk: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellCookStock", "sellCookStock", "Selling Cook Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellEnchanterStock", "sellEnchanterStock", "Selling Enchanter Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellFarmerStock", "sellFarmerStock", "Selling Farmer Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellFisherStock", "sellFisherStock", "Selling Fisher Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellHunterStock", "sellHunterStock", "Selling Hunter Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellLumberStock", "sellLumberStock", "Selling Lumber Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellMinerStock", "sellMinerStock", "Selling Miner Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellRancherStock", "sellRancherStock", "Selling Rancher Stock: ", false, null, 0);
            registerScoreboardCommand(dispatcher, "sellWarriorStock", "sellWarriorStock", "Selling Warrior Stock: ", false, null, 0);

            // ========== SIMPLE COMMANDS (no arguments, just trigger) ==========

            registerSimpleCommand(dispatcher, "bestOf3", "bestOf3", "Best of 3 activated!");
            // No-argument commands raise the caller's score by one per use. Command and objective
            // names can differ in case, as blackJackAccept writes blackjackAccept, so the second
            // argument, not the command name, must match the existing objective.
            registerSimpleCommand(dispatcher, "blackJackAccept", "blackjackAccept", "BlackJack accepted!");
            registerSimpleCommand(dispatcher, "blackJackChallenge", "blackjackChallenge", "BlackJack challenge sent!");
            registerSimpleCommand(dispatcher, "blackJackDecline", "blackjackDecline", "BlackJack declined!");
            registerSimpleCommand(dispatcher, "blackJackHit", "blackjackHit", "Hit!");
            registerSimpleCommand(dispatcher, "blackJackQuit", "blackjackQuit", "Quit BlackJack!");
            registerSimpleCommand(dispatcher, "blackJackStand", "blackjackStand", "Stand!");
            registerSimpleCommand(dispatcher, "blackJackStart", "blackjackStart", "BlackJack started!");
            registerSimpleCommand(dispatcher, "checkMarketShares", "checkMarketShares", "Checking market shares!");
            registerSimpleCommand(dispatcher, "checkMyShares", "checkMyShares", "Checking your shares!");
            registerSimpleCommand(dispatcher, "levelCheck", "levelCheck", "Level checked!");
            registerSimpleCommand(dispatcher, "lotteryBet", "lotteryBet", "Lottery bet placed!");
            registerSimpleCommand(dispatcher, "lotteryBetx5", "lotteryBetx5", "Lottery bet x5 placed!");
            // mailboxCreate only raises its own counter; the mailboxNNNN objectives that mailSend
            // looks up are not created here.
            registerSimpleCommand(dispatcher, "mailboxCreate", "mailboxCreate", "Mailbox created!");
            registerSimpleCommand(dispatcher, "mailCheck", "mailCheck", "Mail checked!");
            registerSimpleCommand(dispatcher, "mailClaim", "mailClaim", "Mail claimed!");

            // ========== TREASURER COMMANDS (require Treasurer) ==========

            registerScoreboardCommand(dispatcher, "adminpay", "adminpay", "Admin pay set to: ", true, "TreasurerJob", 1);
            // With adminpay above, the Treasurer amount commands pass true, TreasurerJob and 1, so
            // the caller needs a TreasurerJob score of at least 1 before their own score is set.
            registerScoreboardCommand(dispatcher, "setbalance", "setbalance", "Set balance to: ", true, "TreasurerJob", 1);
            // Several objective names are shortened or recased, e.g. setArcherMultiplier writes
            // setarcherMult and setLumberMultiplier writes setlumberMult; the objective string is
            // what must exist.
            registerScoreboardCommand(dispatcher, "setArcherMultiplier", "setarcherMult", "Archer multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setBlacksmithMultiplier", "setBlacksmithMult", "Blacksmith multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setCookMultiplier", "setCookMult", "Cook multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setFarmerMultiplier", "setFarmerMult", "Farmer multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setFisherMultiplier", "setFisherMult", "Fisher multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setHunterMultiplier", "setHunterMult", "Hunter multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setLumberMultiplier", "setlumberMult", "Lumber multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setMinerMultiplier", "setMinerMult", "Miner multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setRancherMultiplier", "setRancherMult", "Rancher multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setWarriorMultiplier", "setwarriorMult", "Warrior multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setAlchemyMultiplier", "setAlchemyMult", "Alchemy multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setEnchanterMultiplier", "setEnchanterMult", "Enchanter multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setTaxRate", "setTaxRate", "Tax rate set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setXPMultiplier", "setXPMult", "XP multiplier set to: ", true, "TreasurerJob", 1);

            // The price commands drop the set prefix in the objective: setDiamondPrice 250 stores
            // 250 in diamondPrice and replies Diamond base price set to: $250.
            registerScoreboardCommand(dispatcher, "setDiamondPrice", "diamondPrice", "Diamond base price set to: $", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setDiamondWithdrawValue", "diamondWithdrawValue", "Diamond withdraw value set to: $", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setDiamondDepositValue", "diamondDepositValue", "Diamond deposit value set to: $", true, "TreasurerJob", 1);
            // Like every amount here, tax values must be at least 1, so none of these settings can
            // be set to zero through the command.
            registerScoreboardCommand(dispatcher, "setDiamondWithdrawTax", "diamondWithdrawTax", "Diamond withdraw tax set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setDiamondDepositTax", "diamondDepositTax", "Diamond deposit tax set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setEmeraldPrice", "emeraldPrice", "Emerald base price set to: $", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setEmeraldWithdrawValue", "emeraldWithdrawValue", "Emerald withdraw value set to: $", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setEmeraldDepositValue", "emeraldDepositValue", "Emerald deposit value set to: $", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setEmeraldWithdrawTax", "emeraldWithdrawTax", "Emerald withdraw tax set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "setEmeraldDepositTax", "emeraldDepositTax", "Emerald deposit tax set to: ", true, "TreasurerJob", 1);

            // ========== EVENT COMMANDS (require Treasurer) ==========

            registerTreasurerSimpleCommand(dispatcher, "eventAlchemy", "eventAlchemy", "Alchemy event triggered!");
            // With eventAlchemy above, the event triggers use the Treasurer-only counter helper:
            // each run raises the Treasurer's own score in the event objective by one.
            registerTreasurerSimpleCommand(dispatcher, "eventArcher", "eventArcher", "Archer event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventBlacksmith", "eventBlacksmith", "Blacksmith event triggered!");
            // eventCancel is a counter like the others; each use adds one to its objective.
            registerTreasurerSimpleCommand(dispatcher, "eventCancel", "eventCancel", "Event cancelled!");
            registerTreasurerSimpleCommand(dispatcher, "eventCook", "eventCook", "Cook event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventEnchanter", "eventEnchanter", "Enchanter event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventFarming", "eventFarming", "Farming event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventFisher", "eventFisher", "Fisher event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventHunter", "eventHunter", "Hunter event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventLumber", "eventLumber", "Lumber event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventMining", "eventMining", "Mining event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventRaffle", "eventRaffle", "Raffle event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventRanching", "eventRanching", "Ranching event triggered!");
            registerTreasurerSimpleCommand(dispatcher, "eventWarrior", "eventWarrior", "Warrior event triggered!");
            // checkWinner also goes through the Treasurer counter helper, so a non-Treasurer is
            // refused before its objective is touched.
            registerTreasurerSimpleCommand(dispatcher, "checkWinner", "checkWinner", "Checking winner!");

            // The event settings take an amount and reuse the Treasurer amount helper, so a
            // duration or multiplier of 0 cannot be entered.
            registerScoreboardCommand(dispatcher, "eventDaysDuration", "eventDaysDuration", "Event duration set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "eventMoneyMultiplier", "eventMoneyMultiplier", "Event money multiplier set to: ", true, "TreasurerJob", 1);
            registerScoreboardCommand(dispatcher, "eventXPMultiplier", "eventXPMultiplier", "Event XP multiplier set to: ", true, "TreasurerJob", 1);
        });

        // Printed as soon as the listener is attached, which is before the callback above has
        // registered anything.
        System.out.println("========== KH ECONOMY COMMANDS REGISTERED ==========");
    }

    // Helper method to register commands that take an amount argument and set a scoreboard to it
    private static void registerScoreboardCommand(CommandDispatcher<class_2168> dispatcher,
                                                  String commandName, String scoreboardName, String successMessage,
                                                  boolean requirePermission, String permissionScoreboard, int minScore) {
        // Builds commandName <amount> with amount at least 1; the executor overwrites the caller's
        // score in scoreboardName with amount instead of adding to it, so running setTaxRate 5
        // twice still leaves 5.
        dispatcher.register(class_2170.method_9247(commandName)
                .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            try {
                                class_3222 player = source.method_9207();
                                class_269 scoreboard = source.method_9211().method_3845();

                                // The check runs only when requirePermission is true and
                                // permissionScoreboard is non-null; passing true with a null name
                                // also skips it.
                                if (requirePermission && permissionScoreboard != null) {
                                    class_266 permObjective = scoreboard.method_1170(permissionScoreboard);
                                    if (permObjective == null) {
                                        source.method_9213(class_2561.method_43470("Permission system not found!"));
                                        return 0;
                                    }
                                    // Scores below minScore are refused: with minScore 1, a
                                    // TreasurerJob score of 0 is rejected and a score of 1 or more
                                    // passes.
                                    int permScore = scoreboard.method_1180(player, permObjective).method_55409();
                                    if (permScore < minScore) {
                                        source.method_9213(class_2561.method_43470("You don't have permission to use this command!"));
                                        return 0;
                                    }
                                }

                                // Order is permission, then the target objective, then the write;
                                // any failure returns 0 with no score changed.
                                int amount = IntegerArgumentType.getInteger(context, "amount");
                                class_266 objective = scoreboard.method_1170(scoreboardName);

                                if (objective == null) {
                                    source.method_9213(class_2561.method_43470(scoreboardName + " objective not found!"));
                                    return 0;
                                }

                                // The score written always belongs to the invoking player, never
                                // to another holder.
                                class_9014 score = scoreboard.method_1180(player, objective);
                                score.method_55410(amount);

                                // The reply appends the amount to successMessage, so Set pay
                                // amount to: with 40 reads Set pay amount to: 40.
                                source.method_9226(() -> class_2561.method_43470(successMessage + amount), false);
                                return 1;
                            } catch (Exception e) {
                                // All three helpers use the same Error: prefix, so the reply alone
                                // does not name the command that failed.
                                source.method_9213(class_2561.method_43470("Error: " + e.getMessage()));
                                return 0;
                            }
                        })));
    }

    // Helper method to register simple commands that just add 1 to a scoreboard
    private static void registerSimpleCommand(CommandDispatcher<class_2168> dispatcher,
                                              String commandName, String scoreboardName, String successMessage) {
        // Builds a bare commandName with no arguments and no permission check, so any player can
        // run it.
        dispatcher.register(class_2170.method_9247(commandName)
                .executes(context -> {
                    class_2168 source = context.getSource();
                    try {
                        class_3222 player = source.method_9207();
                        class_269 scoreboard = source.method_9211().method_3845();

                        class_266 objective = scoreboard.method_1170(scoreboardName);
                        // A missing objective is reported by name, e.g. lotteryBet objective not
                        // found!, which shows which objective has to exist.
                        if (objective == null) {
                            source.method_9213(class_2561.method_43470(scoreboardName + " objective not found!"));
                            return 0;
                        }

                        class_9014 score = scoreboard.method_1180(player, objective);
                        // Increments rather than sets: a score of 3 becomes 4, and repeated uses
                        // keep adding.
                        score.method_55410(score.method_55409() + 1);

                        // The reply is fixed text and does not show the new count.
                        source.method_9226(() -> class_2561.method_43470(successMessage), false);
                        return 1;
                    } catch (Exception e) {
                        source.method_9213(class_2561.method_43470("Error: " + e.getMessage()));
                        return 0;
                    }
                }));
    }

    // Helper method for Treasurer-only commands
    private static void registerTreasurerSimpleCommand(CommandDispatcher<class_2168> dispatcher,
                                                       String commandName, String scoreboardName, String successMessage) {
        // Same increment as registerSimpleCommand, guarded by a fixed TreasurerJob check with
        // threshold 1 instead of the configurable check in registerScoreboardCommand.
        dispatcher.register(class_2170.method_9247(commandName)
                .executes(context -> {
                    class_2168 source = context.getSource();
                    try {
                        class_3222 player = source.method_9207();
                        class_269 scoreboard = source.method_9211().method_3845();

                        // A missing TreasurerJob objective gets its own message, different from
                        // the Permission system not found! text of the amount helper.
                        class_266 treasurerObjective = scoreboard.method_1170("TreasurerJob");
                        if (treasurerObjective == null) {
                            source.method_9213(class_2561.method_43470("Treasurer system not found!"));
                            return 0;
                        }

                        int treasurerScore = scoreboard.method_1180(player, treasurerObjective).method_55409();
                        // A score of 0 or below fails; only 1 or higher lets the command go on.
                        if (treasurerScore < 1) {
                            source.method_9213(class_2561.method_43470("Only the Treasurer can use this command!"));
                            return 0;
                        }

                        // The target objective is looked up only after the Treasurer check, so a
                        // non-Treasurer gets the permission message even when the objective is
                        // missing.
                        class_266 objective = scoreboard.method_1170(scoreboardName);
                        if (objective == null) {
                            source.method_9213(class_2561.method_43470(scoreboardName + " objective not found!"));
                            return 0;
                        }

                        // The counter is the Treasurer's own score, not a shared holder like
                        // mailSend's #mailbox.
                        class_9014 score = scoreboard.method_1180(player, objective);
                        score.method_55410(score.method_55409() + 1);

                        source.method_9226(() -> class_2561.method_43470(successMessage), false);
                        return 1;
                    } catch (Exception e) {
                        source.method_9213(class_2561.method_43470("Error: " + e.getMessage()));
                        return 0;
                    }
                }));
    }
}
