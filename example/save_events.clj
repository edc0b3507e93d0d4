;; Opens a store on the file named on the command line, saves events under two categories and
;; prints the state. Run it twice on one file: the second run replays the first run's events.
(require '[me.dormebex.txstore :as txstore])

(let [s (txstore/store (first *command-line-args*))]
  (txstore/save-evt s :tests {:name "login" :passed true})
  (txstore/save-evts s :thingy [{:id 1} {:id 2}])
  (prn @(.state s))
  ;; wait until the file holds the saved events, then let the agents' threads go
  (await (.log s))
  (shutdown-agents))
