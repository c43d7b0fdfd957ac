// Request structs that the hand-written request classes refer to.

namespace java com.telralor.api1.tf.req

struct TcRecipeDetail {
  1: string itemName
  2: string recipeDate
  3: i64 recipeId
}
