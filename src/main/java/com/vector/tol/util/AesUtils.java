/*
 * Applies Aes to the app's synced records (coins, day coins, goal folders, goals and their steps).
 * The encode methods prepare data for sending and the decode methods restore text after receiving;
 * both take a Base64 key string, and a blank key (StringUtils.isSpace) means no encryption. A
 * shared localStatus convention links the two sides: decoders set 1 for readable text, 0 for
 * encrypted data with no key, and -1 for failed decryption. Encoders pass any record whose
 * localStatus is non-null and not 1 through unchanged with encrypt=true, because the decoders
 * other than decodeDayCoins leave such a record holding its received ciphertext. Decoders,
 * encodeGoal and encodeGoalFolder change the given objects, while encodeCoins and the step
 * encoders build new objects.
 */
package com.vector.tol.util;

import com.blankj.utilcode.util.StringUtils;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.entity.GoalEntity;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.entity.GoalSyncBody;
import com.vector.tol.exception.EncodeException;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalFolder;
import com.vector.tol.greendao.model.GoalStep;

import io.reactivex.Observable;

import java.security.Key;
import java.util.List;

public class AesUtils {

    /**
     * Encryption is deterministic for a given key and text, so the same key always yields the same
     * string here; an unusable key makes Aes.encrypt throw EncodeException.
     */
    public static String encodeCheck(String key) throws EncodeException {
        String checkPhrase = "世上每一件事情都是很简单很简单的，加油，坚持能感动自己。";
        return Aes.encrypt(checkPhrase, Aes.getKey(key));
    }

    public static String encode(String content, String key) throws EncodeException {
        return Aes.encrypt(content, Aes.getKey(key));
    }

    /**
     * Each coin is cloned via CoinUtils.clone before it is changed, so the caller's list is
     * untouched. The work runs synchronously through blockingGet, and because this method declares
     * no throws, an EncodeException from Aes.encrypt comes out wrapped in a RuntimeException.
     */
    public static List<Coin> encodeCoins(List<Coin> coins, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        return Observable.fromIterable(coins)
                .map(CoinUtils::clone)
                .map(coin -> {
                    // A coin whose status is 0 or -1 (any non-null value other than 1) still has
                    // its ciphertext, so it is flagged encrypted and sent as is; a null status
                    // counts as readable text.
                    if (coin.getLocalStatus() != null && coin.getLocalStatus() != 1) {
                        coin.setEncrypt(true);
                        return coin;
                    }
                    if (keyNull) {
                        coin.setEncrypt(false);
                    } else {
                        coin.setEncrypt(true);
                        String content = coin.getContent();
                        Key k = Aes.getKey(key);
                        coin.setContent(Aes.encrypt(content, k));
                        String think = coin.getThink();
                        // A blank think is left as plain text even on an encrypted coin; the
                        // decoders skip blank thinks the same way, so the pair stays consistent.
                        if (!StringUtils.isTrimEmpty(think)) {
                            coin.setThink(Aes.encrypt(think, k));
                        }
                    }
                    return coin;
                }).toList().blockingGet();
    }

    /**
     * Unlike decodeCoins, the no-key and failure cases overwrite content with placeholder text, so
     * the ciphertext is gone from these objects; successful decryption does not set localStatus.
     */
    public static void decodeDayCoins(List<DaysCoin> daysCoins, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        if (daysCoins == null) {
            return;
        }
        for (DaysCoin daysCoin : daysCoins) {
            List<DaysCoin.DayCoin> dayCoins = daysCoin.getCoins();
            if (dayCoins == null) {
                continue;
            }
            for (DaysCoin.DayCoin dayCoin : dayCoins) {
                // A null encrypt flag is read as plain text and marked readable (1).
                if (dayCoin.getEncrypt() == null || !dayCoin.getEncrypt()) {
                    dayCoin.setLocalStatus(1);
                    continue;
                }
                if (keyNull) {
                    dayCoin.setLocalStatus(0);
                    dayCoin.setContent("[加密数据]");
                } else {
                    String content = dayCoin.getContent();
                    Key k = Aes.getKey(key);
                    String decrypt = Aes.decrypt(content, k);
                    if (decrypt == null) {
                        dayCoin.setLocalStatus(-1);
                        dayCoin.setContent("[加密数据：解密失败]");
                    } else {
                        dayCoin.setContent(decrypt);
                        String think = dayCoin.getThink();
                        if (!StringUtils.isTrimEmpty(think)) {
                            // The think gets decrypt's result directly, so a think that fails to
                            // decrypt becomes null while the content stays decrypted.
                            dayCoin.setThink(Aes.decrypt(think, k));
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same status rules as the other decoders but has no null check, so data must not
     * be null. With no key the ciphertext content is kept, which lets encodeCoins send it back
     * unchanged.
     */
    public static void decodeCoins(List<Coin> data, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        for (Coin coin : data) {
            if (coin.getEncrypt() == null || !coin.getEncrypt()) {
                coin.setLocalStatus(1);
                continue;
            }
            if (keyNull) {
                coin.setLocalStatus(0);
            } else {
                String content = coin.getContent();
                Key k = Aes.getKey(key);
                String decrypt = Aes.decrypt(content, k);
                if (decrypt == null) {
                    coin.setLocalStatus(-1);
                } else {
                    coin.setContent(decrypt);
                    String think = coin.getThink();
                    if (!StringUtils.isTrimEmpty(think)) {
                        coin.setThink(Aes.decrypt(think, k));
                    }
                    coin.setLocalStatus(1);
                }
            }
        }
    }

    /**
     * Returns the name to send while setting encrypt and localStatus on the folder itself; the
     * folder's stored name is never replaced by ciphertext.
     */
    public static String encodeGoalFolder(GoalFolder folder, String key) throws EncodeException {
        if (folder.getLocalStatus() != null && folder.getLocalStatus() != 1) {
            folder.setEncrypt(true);
            return folder.getName();
        }
        if (StringUtils.isSpace(key)) {
            folder.setEncrypt(false);
            folder.setLocalStatus(1);
            return folder.getName();
        } else {
            String encrypt = Aes.encrypt(folder.getName(), Aes.getKey(key));
            folder.setEncrypt(true);
            folder.setLocalStatus(1);
            return encrypt;
        }
    }

    public static void encodeGoal(List<GoalSyncBody> list, String key) throws EncodeException {
        boolean keyNull = StringUtils.isSpace(key);
        // The Key is built once for the whole list and is used only when the key string is not
        // blank.
        Key k = Aes.getKey(key);
        for (GoalSyncBody goal : list) {
            String name = goal.getName();
            // A goal with no name is sent unencrypted, and its steps are left untouched.
            if (name == null) {
                goal.setEncrypt(false);
                continue;
            }

            if (goal.getLocalStatus() != null && goal.getLocalStatus() != 1) {
                goal.setEncrypt(true);
                continue;
            }
            if (keyNull) {
                goal.setEncrypt(false);
            } else {
                goal.setEncrypt(true);
                goal.setName(Aes.encrypt(name, k));
                // Steps are replaced by new entities from encodeGoalStepEntity, which drops steps
                // with null content; when the key is blank or the goal is skipped, the steps stay
                // as they are.
                goal.setSteps(encodeGoalStepEntity(goal.getSteps(), key));
            }
        }
    }

    /**
     * Converts database GoalStep models into new GoalStepEntity objects for sending. completed and
     * localStatus are copied first; then readable steps get status 1 and either plain or encrypted
     * content.
     */
    public static List<GoalStepEntity> encodeGoalStep(List<GoalStep> list, String key) throws EncodeException {
        boolean keyNull = StringUtils.isSpace(key);
        return Observable.fromIterable(list)
                .map(it -> {
                    GoalStepEntity step = new GoalStepEntity();
                    step.setCompleted(it.getCompleted());
                    step.setLocalStatus(it.getLocalStatus());
                    if (it.getLocalStatus() != null && it.getLocalStatus() != 1) {
                        step.setEncrypt(true);
                        step.setContent(it.getContent());
                        return step;
                    }
                    step.setLocalStatus(1);
                    if (keyNull) {
                        step.setEncrypt(false);
                        step.setContent(it.getContent());
                    } else {
                        step.setEncrypt(true);
                        step.setContent(Aes.encrypt(it.getContent(), Aes.getKey(key)));
                    }
                    return step;
                }).toList().blockingGet();
    }

    public static List<GoalStepEntity> encodeGoalStepEntity(List<GoalStepEntity> list, String key) throws EncodeException {
        boolean keyNull = StringUtils.isSpace(key);
        return Observable.fromIterable(list)
                .filter(it -> it.getContent() != null)
                .map(it -> {
                    // The new entity copies completed and content but not localStatus, so the
                    // returned steps leave it unset.
                    GoalStepEntity step = new GoalStepEntity();
                    step.setCompleted(it.isCompleted());
                    step.setContent(it.getContent());
                    if (it.getLocalStatus() != null && it.getLocalStatus() != 1) {
                        step.setEncrypt(true);
                        step.setContent(it.getContent());
                    } else if (keyNull) {
                        step.setEncrypt(false);
                    } else {
                        step.setEncrypt(true);
                        step.setContent(Aes.encrypt(it.getContent(), Aes.getKey(key)));
                    }
                    return step;
                }).toList().blockingGet();
    }

    public static void decodeGoalFolder(List<GoalFolder> folders, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        if (folders == null) {
            return;
        }
        for (GoalFolder folder : folders) {
            // Status starts at 1 and is lowered only for encrypted folders: 0 when there is no key
            // and -1 when decryption fails. The name is replaced only on success.
            folder.setLocalStatus(1);
            if (folder.getEncrypt() != null && folder.getEncrypt()) {
                if (keyNull) {
                    folder.setLocalStatus(0);
                } else {
                    String decrypt = Aes.decrypt(folder.getName(), Aes.getKey(key));
                    if (decrypt == null) {
                        folder.setLocalStatus(-1);
                    } else {
                        folder.setName(decrypt);
                    }
                }
            }
        }
    }

    public static void decodeGoalStep(List<GoalStep> data, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        if (data == null) {
            return;
        }
        for (GoalStep step : data) {
            // Applies the same rule as decodeGoalFolder to step content.
            step.setLocalStatus(1);
            if (step.getEncrypt() != null && step.getEncrypt()) {
                if (keyNull) {
                    step.setLocalStatus(0);
                } else {
                    String decrypt = Aes.decrypt(step.getContent(), Aes.getKey(key));
                    if (decrypt == null) {
                        step.setLocalStatus(-1);
                    } else {
                        step.setContent(decrypt);
                    }
                }
            }
        }
    }

    public static void decodeGoal(List<GoalSyncBody> list, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        if (list == null) {
            return;
        }
        for (GoalSyncBody goal : list) {
            goal.setLocalStatus(1);
            if (goal.getEncrypt() != null && goal.getEncrypt()) {
                if (keyNull) {
                    goal.setLocalStatus(0);
                } else {
                    String decrypt = Aes.decrypt(goal.getName(), Aes.getKey(key));
                    if (decrypt == null) {
                        goal.setLocalStatus(-1);
                    } else {
                        goal.setName(decrypt);
                    }
                }
            }
            // Steps are decoded even when the goal's name could not be, so each step gets its own
            // status.
            decodeGoalStepEntity(goal.getSteps(), key);
        }
    }


    public static void decodeGoalAndStep(List<Goal> list, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        if (list == null) {
            return;
        }
        for (Goal goal : list) {
            goal.setLocalStatus(1);
            if (goal.getEncrypt() != null && goal.getEncrypt()) {
                if (keyNull) {
                    goal.setLocalStatus(0);
                } else {
                    String decrypt = Aes.decrypt(goal.getName(), Aes.getKey(key));
                    if (decrypt == null) {
                        goal.setLocalStatus(-1);
                    } else {
                        goal.setName(decrypt);
                    }
                }
            }
            // Database Goal models use the same rules, with their steps decoded through
            // decodeGoalStep.
            decodeGoalStep(goal.getGoalSteps(), key);
        }
    }

    /**
     * Uses the same name-then-steps flow as decodeGoal, applied to GoalEntity records.
     */
    public static void decodeGoalEntity(List<GoalEntity> list, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        if (list == null) {
            return;
        }
        for (GoalEntity goal : list) {
            goal.setLocalStatus(1);
            if (goal.isEncrypt()) {
                if (keyNull) {
                    goal.setLocalStatus(0);
                } else {
                    String decrypt = Aes.decrypt(goal.getName(), Aes.getKey(key));
                    if (decrypt == null) {
                        goal.setLocalStatus(-1);
                    } else {
                        goal.setName(decrypt);
                    }
                }
            }
            decodeGoalStepEntity(goal.getSteps(), key);
        }
    }

    public static void decodeGoalStepEntity(List<GoalStepEntity> list, String key) {
        boolean keyNull = StringUtils.isSpace(key);
        if (list == null) {
            return;
        }
        for (GoalStepEntity step : list) {
            step.setLocalStatus(1);
            if (step.isEncrypt()) {
                if (keyNull) {
                    step.setLocalStatus(0);
                } else {
                    String decrypt = Aes.decrypt(step.getContent(), Aes.getKey(key));
                    if (decrypt == null) {
                        step.setLocalStatus(-1);
                    } else {
                        step.setContent(decrypt);
                    }
                }
            }
        }
    }

}
